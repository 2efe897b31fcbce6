// Stands in for androidx.compose.foundation.lazy.grid: i LazyGridScope, k LazyGridItemScope,
// g_2 an interval, h_2.g the default span; LazyVerticalGrid composes every cell once.
package C

import androidx.compose.runtime.Composer

class k

class g_2(val key: ((Int) -> Any?)?, val span: Any?, val type: (Int) -> Any?, val item: Function4<Any?, Any?, Any?, Any?, Any?>)

object h_2 {
    @JvmField
    val g: Any = "DefaultSpan"
}

// MutableIntervalList: b(size, value) is addInterval.
class IntervalList {
    val intervals = mutableListOf<Pair<Int, g_2>>()

    fun b(size: Int, value: g_2) {
        if (size > 0) intervals.add(size to value)
    }
}

class i {
    val b = IntervalList()
}

fun LazyVerticalGrid(composer: Composer, content: (i) -> Unit) {
    val scope = i().also(content)
    for ((count, interval) in scope.b.intervals) {
        for (index in 0 until count) interval.item(k(), index, composer, 0)
    }
}
