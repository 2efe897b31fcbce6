// Stand-in for the font-request result (typeface and result code, 0 = retrieved).
package app.fontresult

import android.graphics.Typeface

class TypefaceResult(val typeface: Typeface?, val result: Int)
