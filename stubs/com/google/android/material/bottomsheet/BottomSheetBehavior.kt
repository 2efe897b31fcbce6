// Stand-in for Material's BottomSheetBehavior (the inset fields).
package com.google.android.material.bottomsheet

import android.view.View

class BottomSheetBehavior<V : View> {
    @JvmField var insetTop = 0
    @JvmField var insetBottom = 0
    @JvmField var gestureInsetBottom = 0
    @JvmField var paddingBottomSystemWindowInsets = false
    @JvmField var paddingLeftSystemWindowInsets = false
    @JvmField var paddingRightSystemWindowInsets = false
    @JvmField var marginLeftSystemWindowInsets = false
    @JvmField var marginRightSystemWindowInsets = false
    @JvmField var marginTopSystemWindowInsets = false
    var peekHeight = 0
    var calculatedPeekHeight = 0
        private set

    /** Without bottom padding, the peek height stays above the gesture inset; else the bottom inset is added. */
    fun updatePeekHeight() {
        calculatedPeekHeight = if (!paddingBottomSystemWindowInsets && gestureInsetBottom > 0) maxOf(peekHeight, gestureInsetBottom) else peekHeight + insetBottom
    }
}
