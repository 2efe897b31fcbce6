// Stand-in for the font callback's "retrieved" runnable (kind 3).
package app.callbacks

import android.graphics.Typeface
import app.fontrequest.FontCallback

class RetrievedTask(val callback: FontCallback, val kind: Int, val typeface: Typeface?) : Runnable {
    override fun run() = callback.onTypefaceRetrieved(typeface!!)
}
