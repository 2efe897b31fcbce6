// Stands in for androidx.compose.foundation.lazy.grid: LazyGridIntervalContent (the LazyGridScope that the
// content fills), LazyGridItemScope, LazyGridInterval and its default span; LazyVerticalGrid composes every cell once.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.runtime.Composer

class LazyGridItemScope

class LazyGridInterval(val key: ((Int) -> Any?)?, val span: Any?, val type: (Int) -> Any?, val item: Function4<Any?, Any?, Any?, Any?, Any?>)

class LazyGridIntervalContent {
    val intervals = MutableIntervalList<LazyGridInterval>()

    companion object {
        @JvmField
        val DefaultSpan: Any = "DefaultSpan"
    }
}

fun LazyVerticalGrid(composer: Composer, content: (LazyGridIntervalContent) -> Unit) {
    val scope = LazyGridIntervalContent().also(content)
    scope.intervals.forEach { count, interval ->
        for (index in 0 until count) interval.item(LazyGridItemScope(), index, composer, 0)
    }
}
