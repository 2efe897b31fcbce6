// Stands in for DivKit's dp-to-px conversion.
package com.yandex.div.core.view2.divs

import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.roundToInt

fun Int.dpToPx(metrics: DisplayMetrics): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), metrics).roundToInt()
