package app.ui.screens

import L8.QuestSection
import app.data.entries.EntryItem
import app.data.filters.InternalFilterType

/**
 * Key (first constructor) or content type (second) of a list row. Keys are the item's own id or
 * key where it has one, else its index; the content type is the item's class name.
 */
class ListItemLambda private constructor(
    private val items: List<*>,
    val kind: Int,
    private val isKey: Boolean,
) : (Int) -> Any? {
    constructor(items: List<*>, kind: Int) : this(items, kind, true)

    constructor(kind: Int, items: List<*>, unused: Boolean) : this(items, kind, false)

    override fun invoke(index: Int): Any? {
        val item = items[index]
        if (!isKey) return item?.javaClass?.simpleName
        return when (item) {
            is EntryItem -> item.id
            is InternalFilterType -> item.key
            is QuestSection -> item.id
            else -> index
        }
    }
}
