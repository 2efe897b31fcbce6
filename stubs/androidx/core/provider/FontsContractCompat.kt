// Stand-in for androidx.core.provider.FontsContractCompat: its FontRequestCallback.
package androidx.core.provider

import android.graphics.Typeface

class FontsContractCompat {
    open class FontRequestCallback {
        open fun onTypefaceRetrieved(typeface: Typeface) {}

        open fun onTypefaceRequestFailed(reason: Int) {}
    }
}
