/*
 * Draws one entry as a button labelled with its title; a click passes the entry itself to onClick.
 */
package app.ui.entries

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.data.entries.EntryItem

object EvalContext {
    @JvmStatic
    fun EntryRow(item: EntryItem, onClick: (Any?) -> Any?, composer: Composer, changed: Int) {
        Button({ onClick(item) }, composer) { Text(item.title, it) }
    }
}
