// Stand-in for Material's BottomSheetBehavior (the inset fields, short names kept).
package com.google.android.material.bottomsheet

import android.view.View

/**
 * w inset top, v inset bottom, m gesture inset bottom; o/p/q pad bottom/left/right with system
 * insets; s/t/u apply left/right/top insets as margins.
 */
class BottomSheetBehavior<V : View> {
    @JvmField var w = 0
    @JvmField var v = 0
    @JvmField var m = 0
    @JvmField var o = false
    @JvmField var p = false
    @JvmField var q = false
    @JvmField var s = false
    @JvmField var t = false
    @JvmField var u = false
    var peekHeight = 0
    var calculatedPeekHeight = 0
        private set

    /** Without bottom padding, the peek height stays above the gesture inset; else the bottom inset is added. */
    fun O() {
        calculatedPeekHeight = if (!o && m > 0) maxOf(peekHeight, m) else peekHeight + v
    }
}
