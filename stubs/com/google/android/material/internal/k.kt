// Stand-in for Material's ViewUtils (short name k).
package com.google.android.material.internal

import android.view.View

object k {
    @JvmStatic
    fun e(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
