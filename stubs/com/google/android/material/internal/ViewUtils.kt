// Stands in for Material's ViewUtils (com.google.android.material.internal): isLayoutRtl and RelativePadding.
package com.google.android.material.internal

import android.view.View

object ViewUtils {
    @JvmStatic
    fun isLayoutRtl(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** Initial padding of a view. */
    class RelativePadding(@JvmField var start: Int, @JvmField var end: Int, @JvmField var bottom: Int, @JvmField var top: Int)
}
