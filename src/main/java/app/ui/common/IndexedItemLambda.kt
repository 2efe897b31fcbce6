package app.ui.common

/**
 * Applies the selector to the item at the given index: kind 3 gives keys, kind 4 content types.
 */
class IndexedItemLambda(
    private val selector: (Any?) -> Any?,
    val kind: Int,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = selector(items[index])
}
