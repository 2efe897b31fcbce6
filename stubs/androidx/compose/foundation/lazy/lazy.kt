// Stands in for androidx.compose.foundation.lazy: a LazyColumn that composes every item once, also as the
// shrunk build calls it (content fills a LazyListScope).
package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composer

open class LazyItemScope

class LazyListScope {
    class Interval(val count: Int, val key: ((Int) -> Any?)?, val contentType: (Int) -> Any?, val itemContent: Function4<Any?, Any?, Any?, Any?, Any?>)

    val intervals = mutableListOf<Interval>()

    /**
     * key and contentType are stored but never read here, while the library uses them for item
     * identity and composition reuse.
     */
    fun items(count: Int, key: ((Int) -> Any?)?, contentType: (Int) -> Any?, itemContent: Function4<Any?, Any?, Any?, Any?, Any?>) {
        intervals.add(Interval(count, key, contentType, itemContent))
    }
}

fun LazyColumn(composer: Composer, content: (LazyListScope) -> Unit) {
    val scope = LazyListScope().also(content)
    val itemScope = LazyItemScope()
    for (interval in scope.intervals) {
        for (index in 0 until interval.count) interval.itemContent(itemScope, index, composer, 0)
    }
}

fun LazyColumn(
    modifier: Any?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
    horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<Any?, Any?>,
    composer: Composer, changed: Int, default: Int,
) = LazyColumn(composer) { content(it) }
