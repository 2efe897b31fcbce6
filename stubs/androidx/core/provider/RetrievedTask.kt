// Stand-in for the runnable androidx.core.provider's CallbackWithHandler posts for a retrieved typeface (kind 3).
package androidx.core.provider

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat.FontRequestCallback

class RetrievedTask(val callback: FontRequestCallback, val kind: Int, val typeface: Typeface?) : Runnable {
    override fun run() = callback.onTypefaceRetrieved(typeface!!)
}
