package app.settings

import model.ItemModel

/**
 * Property reference to [ItemModel.id].
 */
internal object ItemIdGetter : Any() {
    /**
     * Reads id directly; the argument is non-null, so there is no null case.
     */
    fun get(item: ItemModel): Int = item.id
}
