/*
 * Draws one filter row as a button showing its filter's title; a click passes the whole row to
 * onClick.
 */
package app.ui.filterlist

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.screens.ListItem

object FilterItems {
    @JvmStatic
    fun FilterItem(item: ListItem, onClick: (Any?) -> Any?, composer: Composer, changed: Int) {
        Button({ onClick(item) }, composer) { Text(item.filter.title, it) }
    }
}
