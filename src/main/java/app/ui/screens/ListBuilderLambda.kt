/*
 * Works either as a LazyColumn content builder or as an image state mapper, chosen by kind. Kinds
 * 0 to 2 add every element of the list held in first as one item each. They pair ListItemLambda
 * key and content-type selectors with a ListRowContentLambda row of the same kind, passing second
 * and third through as row callbacks. Any other kind rewrites an AsyncImagePainter state so that
 * loading and error states show the painters held in first, second and third, where those are
 * non-null.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException

class ListBuilderLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope // $this$LazyColumn
                val list = first as List<*>
                val count = list.size
                val key = ListItemLambda(list, 0)
                val contentType = ListItemLambda(1, list, false)
                val itemContent = ListRowContentLambda(
                    list,
                    second as (Any?) -> Any?,
                    third as (Any?) -> Any?,
                    0
                )
                // The count comes from the list size when the scope runs, and the row content is
                // wrapped in a tracked ComposableLambdaImpl so the lazy column can call it as a
                // composable.
                scope.items(count, key, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
                return Unit
            }

            1 -> {
                val scope = p1 as LazyListScope // $this$LazyColumn
                val list = first as List<*>
                val count = list.size
                // This list uses selector kinds 2 and 3, while kind 2 uses 9 and 10, to choose key
                // and content type.
                val key = ListItemLambda(list, 2)
                val contentType = ListItemLambda(3, list, false)
                val itemContent = ListRowContentLambda(
                    list,
                    second as (Any?) -> Any?,
                    third as (Any?) -> Any?,
                    1
                )
                scope.items(count, key, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
                return Unit
            }

            2 -> {
                val scope = p1 as LazyListScope // $this$LazyColumn
                val list = first as List<*>
                val count = list.size
                val key = ListItemLambda(list, 9)
                val contentType = ListItemLambda(10, list, false)
                val itemContent = ListRowContentLambda(
                    list,
                    second as (Any?) -> Any?,
                    third as (Any?) -> Any?,
                    2
                )
                scope.items(count, key, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
                return Unit
            }

            else -> {
                // A null state, or any state other than Loading and Error such as Success, is
                // returned as it came in.
                var state = p1 as AsyncImagePainter.State? // current
                if (state is AsyncImagePainter.State.Loading) {
                    val loadingPainter = first as Painter?
                    if (loadingPainter != null) {
                        // A loading state keeps its own painter when no loading painter is set.
                        state = AsyncImagePainter.State.Loading(loadingPainter)
                    }
                } else if (state is AsyncImagePainter.State.Error) {
                    val result = state.result
                    // A missing request uses the second painter, any other error the third
                    if (result.throwable is NullRequestDataException) {
                        val fallbackPainter = second as Painter?
                        if (fallbackPainter != null) {
                            // The new error state keeps the original result, so its throwable and
                            // request stay available.
                            state = AsyncImagePainter.State.Error(fallbackPainter, result)
                        }
                    } else {
                        val errorPainter = third as Painter?
                        if (errorPainter != null) {
                            state = AsyncImagePainter.State.Error(errorPainter, result)
                        }
                    }
                }
                return state
            }
        }
    }
}
