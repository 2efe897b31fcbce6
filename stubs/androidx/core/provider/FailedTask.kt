// Stand-in for the runnable androidx.core.provider's CallbackWithHandler posts for a failed font request (kind 9).
package androidx.core.provider

import androidx.core.provider.FontsContractCompat.FontRequestCallback

class FailedTask(val callback: FontRequestCallback, val reason: Int, val kind: Int) : Runnable {
    override fun run() = callback.onTypefaceRequestFailed(reason)
}
