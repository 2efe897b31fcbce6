// Stand-in for DivKit's DivTypefaceProvider.
package app.fontprovider

import android.graphics.Typeface

interface TypefaceProvider {
    fun getTypefaceFor(weight: Int): Typeface?
}
