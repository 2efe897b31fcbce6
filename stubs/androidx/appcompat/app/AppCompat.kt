// Stand-in for the short-named AppCompat parts DataHolder uses: Tasks.forResult (a_2), AppCompatDelegateImpl (t_2) and its fade-out listener (k).
package androidx.appcompat.app

import android.view.View
import android.view.Window
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import app.data.DataHolder
import tasks.TaskResult

object a_2 {
    @JvmStatic
    fun G(value: Any?): TaskResult = TaskResult().apply { setResult(value) }
}

/** The action-mode fields of AppCompatDelegateImpl: u sub-decor, o action-mode view, r its fade, n the mode. */
open class t_2(@JvmField var g: Window) {
    @JvmField var u: View? = null
    @JvmField var p: PopupWindow? = null
    @JvmField var q: Runnable? = null
    @JvmField var o: View? = null
    @JvmField var r: ViewPropertyAnimatorCompat? = null
    @JvmField var n: Any? = null
    var backCallbackEnabled = false

    /** Keeps the back callback registered only while an action mode is shown. */
    fun y() {
        backCallbackEnabled = n != null
    }
}

/** Kind 2: hides the action-mode view once its fade-out ends. */
class k(val kind: Int, val owner: Any?) : ViewPropertyAnimatorListener {
    override fun onAnimationEnd(view: View) {
        val delegate = (owner as DataHolder).arg1 as t_2
        delegate.o?.visibility = View.GONE
        delegate.p?.dismiss()
        delegate.r?.setListener(null)
        delegate.r = null
        ViewCompat.requestApplyInsets(delegate.u)
    }
}
