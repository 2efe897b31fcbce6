// Stand-in for the font-request callback (FontsContractCompat.FontRequestCallback).
package app.fontrequest

import android.graphics.Typeface

interface FontCallback {
    fun onTypefaceRetrieved(typeface: Typeface)

    fun onTypefaceRequestFailed(reason: Int)
}
