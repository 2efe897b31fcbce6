package L

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.ResolvedTextDirection

// Restart lambda of UiHelpers.SwitchRow.
class f_2(private val a: Boolean, private val b: ResolvedTextDirection, private val c: TextFieldSelectionManager, private val d: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? =
        app.ui.util.UiHelpers.SwitchRow(a, b, c, composer as Composer, d or 1)
}
