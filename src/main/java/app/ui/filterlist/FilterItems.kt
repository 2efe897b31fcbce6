package app.ui.filterlist

import T.o_2
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import app.ui.screens.ListItem

object FilterItems {
    @JvmStatic
    fun FilterItem(item: ListItem, onClick: (Any?) -> Any?, composer: o_2, changed: Int) {
        Button({ onClick(item) }, composer) { Text(item.filter.title, it) }
    }
}
