/*
 * Adds all entries of items to a lazy grid or list as one block of rows, chosen by kind. Kinds 0
 * and 3 write a LazyGridInterval straight into the grid's interval content with the default span,
 * while kinds 1 and 2 go through LazyListScope.items. Each branch pairs a key selector and a
 * content-type selector with an ItemContentLambda that draws one row using the shared content
 * callback.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridInterval
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.ui.common.IndexedItemLambda

class ListContentBuilder(
    private val kind: Int,
    private val content: (Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyGridIntervalContent // this: LazyGridScope
                // ConfigLambda kind 0 keys each ListItem by its filter key and kind 1 gives all of
                // them one content type; both are wrapped in IndexedItemLambda together with
                // items.
                val keySelector = ConfigLambda(0)
                val contentTypeSelector = ConfigLambda(1)
                val count = items.size
                val key = IndexedItemLambda(keySelector, 3, items)
                val contentType = IndexedItemLambda(contentTypeSelector, 4, items)
                val itemContent = ItemContentLambda(0, content, items)
                val composable = ComposableLambdaImpl(699646206, itemContent, true)
                val interval = LazyGridInterval(key, LazyGridIntervalContent.DefaultSpan, contentType, composable)
                // The interval covers items.size positions, so the grid grows by exactly that many
                // cells.
                scope.intervals.addInterval(count, interval)
                return Unit
            }

            1 -> {
                val scope = p1 as LazyListScope // this: LazyListScope
                val count = items.size
                val key = ListItemLambda(items, 4)
                val contentType = ListItemLambda(5, items, false)
                // Row kinds 1 and 2 draw EntryItem and InternalFilterType rows, so items must hold
                // entries of that type.
                val itemContent = ItemContentLambda(1, content, items)
                scope.items(count, key, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
                return Unit
            }

            2 -> {
                val scope = p1 as LazyListScope // this: LazyListScope
                val count = items.size
                val key = ListItemLambda(items, 6)
                val contentType = ListItemLambda(7, items, false)
                val itemContent = ItemContentLambda(2, content, items)
                scope.items(count, key, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
                return Unit
            }

            else -> {
                val scope = p1 as LazyGridIntervalContent // this: LazyGridScope
                val count = items.size
                val key = ListItemLambda(items, 13)
                val contentType = ListItemLambda(14, items, false)
                // Row kind 4 draws QuestSection cards, so every entry of items must be a
                // QuestSection.
                val itemContent = ItemContentLambda(4, content, items)
                val composable = ComposableLambdaImpl(699646206, itemContent, true)
                val interval = LazyGridInterval(key, LazyGridIntervalContent.DefaultSpan, contentType, composable)
                scope.intervals.addInterval(count, interval)
                return Unit
            }
        }
    }
}
