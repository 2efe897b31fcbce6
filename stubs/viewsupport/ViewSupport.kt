// Stand-in for AndroidX core's WindowInsetsCompat, OnApplyWindowInsetsListener, ViewCompat and ViewPropertyAnimatorCompat.
package viewsupport

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Insets
import android.view.View
import android.view.WindowInsets

class WindowInsetsWrapper(val insets: WindowInsets) {
    val impl = InsetsImpl(insets)

    fun getSystemWindowInsetBottom(): Int = insets.systemWindowInsetBottom
}

class InsetsImpl(private val insets: WindowInsets) {
    /** The type masks are the platform's WindowInsets.Type bits (7 = system bars, 32 = mandatory gestures). */
    fun getInsets(typeMask: Int): Insets = insets.getInsets(typeMask)
}

interface InsetsListener {
    fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper
}

object InsetsRequester {
    @JvmStatic
    fun requestApplyInsets(view: View?) {
        view?.requestApplyInsets()
    }
}

interface AnimatorListenerCompat {
    fun onAnimationEnd(view: View)
}

object ViewAnimations {
    @JvmStatic
    fun animate(view: View?) = ViewAnimator(view!!)
}

class ViewAnimator(private val view: View) {
    fun alpha(value: Float): ViewAnimator {
        view.animate().alpha(value)
        return this
    }

    fun setListener(listener: AnimatorListenerCompat?): ViewAnimator {
        view.animate().setListener(
            listener?.let {
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) = it.onAnimationEnd(view)
                }
            },
        )
        return this
    }

    fun cancel() = view.animate().cancel()
}
