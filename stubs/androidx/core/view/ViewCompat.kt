// Stands in for androidx.core.view's ViewCompat (isLaidOut, requestApplyInsets, animate), WindowInsetsCompat
// (with its Impl), OnApplyWindowInsetsListener, ViewPropertyAnimatorCompat and ViewPropertyAnimatorListener.
package androidx.core.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Insets
import android.view.View
import android.view.WindowInsets

class WindowInsetsCompat(val insets: WindowInsets) {
    val mImpl = Impl(insets)

    fun getSystemWindowInsetBottom(): Int = insets.systemWindowInsetBottom

    class Impl(private val insets: WindowInsets) {
        /** The type masks are the platform's WindowInsets.Type bits (7 = system bars, 32 = mandatory gestures). */
        fun getInsets(typeMask: Int): Insets = insets.getInsets(typeMask)
    }
}

interface OnApplyWindowInsetsListener {
    fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat
}

object ViewCompat {
    fun isLaidOut(view: View) = view.isLaidOut

    @JvmStatic
    fun requestApplyInsets(view: View?) {
        view?.requestApplyInsets()
    }

    /**
     * Makes a new wrapper each call; ViewCompat caches one per view.
     */
    @JvmStatic
    fun animate(view: View?) = ViewPropertyAnimatorCompat(view!!)
}

interface ViewPropertyAnimatorListener {
    fun onAnimationEnd(view: View)
}

class ViewPropertyAnimatorCompat(private val view: View) {
    fun alpha(value: Float): ViewPropertyAnimatorCompat {
        view.animate().alpha(value)
        return this
    }

    /**
     * Forwards only the animation's end; AndroidX also passes start and cancel to the listener.
     */
    fun setListener(listener: ViewPropertyAnimatorListener?): ViewPropertyAnimatorCompat {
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
