/*
 * A list row wrapping one filter, which has a key and a display title.
 */
package app.ui.screens

data class ListItem(val filter: Filter) {
    data class Filter(val key: String, val title: String)
}
