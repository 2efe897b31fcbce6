// Stands in for shrunk androidx.compose.foundation.layout names (c0_2 is RowScope).
package A

import androidx.compose.runtime.Composer

typealias c0_2 = androidx.compose.foundation.layout.RowScope

// PaddingValues(start, top, end, bottom)
class V_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

// Arrangement.spacedBy (SpacedAligned) with its space in dp.
class i(@JvmField val a: Float, @JvmField val b: Boolean, @JvmField val c: Any?)

// Arrangement.Top
object l {
    @JvmField
    val c: Any = "Top"
}

// Alignment.Top
object k {
    @JvmField
    val f: Any = "Top"
}

// columnMeasurePolicy: there is no layout, so the policy is only its inputs.
object w_2 {
    @JvmStatic
    fun a(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): Any = listOf(arrangement, alignment)
}
