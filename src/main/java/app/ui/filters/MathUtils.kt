package app.ui.filters

import T.o_2
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import app.data.filters.InternalFilterType

object MathUtils {
    @JvmStatic
    fun FilterTypeRow(item: InternalFilterType, onClick: (Any?) -> Any?, composer: o_2, changed: Int) {
        Button({ onClick(item) }, composer) { Text(item.title, it) }
    }
}
