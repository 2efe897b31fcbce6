package app.ui.entries

import T.o_2
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import app.data.entries.EntryItem

object EvalContext {
    @JvmStatic
    fun EntryRow(item: EntryItem, onClick: (Any?) -> Any?, composer: o_2, changed: Int) {
        Button({ onClick(item) }, composer) { Text(item.title, it) }
    }
}
