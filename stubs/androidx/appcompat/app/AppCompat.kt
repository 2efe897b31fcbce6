// Stand-in for the AppCompat parts DataHolder uses: AppCompatDelegateImpl and its fade-out listener (k).
package androidx.appcompat.app

import android.view.View
import android.view.Window
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import app.data.DataHolder

/** The action-mode fields of AppCompatDelegateImpl. */
open class AppCompatDelegateImpl(@JvmField var mWindow: Window) {
    @JvmField var mSubDecor: View? = null
    @JvmField var mActionModePopup: PopupWindow? = null
    @JvmField var mShowActionModePopup: Runnable? = null
    @JvmField var mActionModeView: View? = null
    @JvmField var mFadeAnim: ViewPropertyAnimatorCompat? = null
    @JvmField var mActionMode: Any? = null
    var backCallbackEnabled = false

    /** Keeps the back callback registered only while an action mode is shown. */
    fun updateBackInvokedCallbackState() {
        backCallbackEnabled = mActionMode != null
    }
}

/** Kind 2: hides the action-mode view once its fade-out ends. */
class k(val kind: Int, val owner: Any?) : ViewPropertyAnimatorListener {
    override fun onAnimationEnd(view: View) {
        val delegate = (owner as DataHolder).arg1 as AppCompatDelegateImpl
        delegate.mActionModeView?.visibility = View.GONE
        delegate.mActionModePopup?.dismiss()
        delegate.mFadeAnim?.setListener(null)
        delegate.mFadeAnim = null
        ViewCompat.requestApplyInsets(delegate.mSubDecor)
    }
}
