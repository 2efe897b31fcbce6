package L

import app.ui.util.UiHelpers

// Restart lambda of UiHelpers.SwitchRow.
class SwitchRowRestart(
    private val isChecked: Boolean,
    private val modifier: Y0.h_2,
    private val mode: N,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? =
        UiHelpers.SwitchRow(isChecked, modifier, mode, composer as T.o_2, changed or 1)
}
