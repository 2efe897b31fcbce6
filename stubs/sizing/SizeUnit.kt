// Stands in for DivKit's size unit.
package sizing

import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.roundToInt

enum class SizeUnit(private val unit: Int) {
    DP(TypedValue.COMPLEX_UNIT_DIP),
    SP(TypedValue.COMPLEX_UNIT_SP),
    PX(TypedValue.COMPLEX_UNIT_PX),
    ;

    fun toPx(value: Int, metrics: DisplayMetrics) = TypedValue.applyDimension(unit, value.toFloat(), metrics).roundToInt()
}
