/*
 * Settings item types and rows; SELECT_CONTENT carries the id 17.
 */
package items

enum class ItemType(val id: Int) {
    SELECT_CONTENT(17),
}

data class TextItem(val id: Int, val type: ItemType, val title: String)

data class SelectItem(val id: Int, val type: ItemType, val title: String, val value: String)
