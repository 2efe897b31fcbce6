// Stand-in for androidx.core.provider.FontRequestWorker's TypefaceResult (typeface and result code, 0 = retrieved).
package androidx.core.provider

import android.graphics.Typeface

class FontRequestWorker {
    class TypefaceResult(val typeface: Typeface?, val result: Int)
}
