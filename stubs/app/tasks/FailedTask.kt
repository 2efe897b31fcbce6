// Stand-in for the font callback's "failed" runnable (kind 9).
package app.tasks

import app.fontrequest.FontCallback

class FailedTask(val callback: FontCallback, val reason: Int, val kind: Int) : Runnable {
    override fun run() = callback.onTypefaceRequestFailed(reason)
}
