/*
 * Draws one filter type as a button with its title; a click passes the filter type to onClick.
 */
package app.ui.filters

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.data.filters.InternalFilterType

object MathUtils {
    @JvmStatic
    fun FilterTypeRow(item: InternalFilterType, onClick: (Any?) -> Any?, composer: Composer, changed: Int) {
        Button({ onClick(item) }, composer) { Text(item.title, it) }
    }
}
