// Stands in for androidx.compose.foundation.layout: RowScope, PaddingValues, Arrangement and columnMeasurePolicy.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer

open class RowScope

class PaddingValues(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)

object Arrangement {
    @JvmField
    val Top: Any = "Top"

    // spacedBy: its space in dp.
    class SpacedAligned(@JvmField val space: Float, @JvmField val rtlMirror: Boolean, @JvmField val alignment: Any?)
}

// columnMeasurePolicy: there is no layout, so the policy is only its inputs.
fun columnMeasurePolicy(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Composer, changed: Int): Any =
    listOf(verticalArrangement, horizontalAlignment)
