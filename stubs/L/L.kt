// Stands in for Compose foundation text-field selection: the manager (N) and its layout state, the handle's
// drag observer (M), offset provider (O, l) and pointer-input block (P_2).
package L

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/** The field's laid-out text: c() its visible bounds in the window, each char charWidth wide on one line. */
class LayoutState(private val bounds: Rect?, @JvmField val charWidth: Float, @JvmField val lineHeight: Float) {
    fun c(): Rect? = bounds
}

class N(@JvmField var value: T0.y_2) {
    @JvmField
    var d: LayoutState? = null

    fun j(): T0.y_2 = value

    /** A handle sits under its selection end's char, in window coordinates. */
    fun i(isStartHandle: Boolean): Long {
        val state = d ?: return 0L
        val bounds = state.c() ?: return 0L
        val offset = if (isStartHandle) N0.I_2.e(value.b) else N0.I_2.d(value.b)
        return Offset(bounds.left + offset * state.charWidth, bounds.top + state.lineHeight)
    }
}

class M(@JvmField val a: N, @JvmField val b: Boolean) : H.g0_2

interface l

class O(@JvmField val a: N, @JvmField val b: Boolean) : l

/** pointerInput block for a handle drag; no pointer events arrive here. */
class P_2(@JvmField val a: H.g0_2, continuation: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
