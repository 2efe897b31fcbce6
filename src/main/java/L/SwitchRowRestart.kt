/*
 * Stores the arguments of UiHelpers.SwitchRow and calls it again with them when invoked with a
 * composer. Before the call, the lowest bit of the stored change flags is set.
 */
package L

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.ResolvedTextDirection
import app.ui.util.UiHelpers

// Restart lambda of UiHelpers.SwitchRow.
class SwitchRowRestart(
    private val isChecked: Boolean,
    private val modifier: ResolvedTextDirection,
    private val mode: TextFieldSelectionManager,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? =
        UiHelpers.SwitchRow(isChecked, modifier, mode, composer as Composer, changed or 1)
}
