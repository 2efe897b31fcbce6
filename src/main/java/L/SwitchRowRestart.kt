package L

import androidx.compose.runtime.Composer

// Restart lambda of UiHelpers.SwitchRow.
class f_2(private val a: Boolean, private val b: Y0.h_2, private val c: N, private val d: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? =
        app.ui.util.UiHelpers.SwitchRow(a, b, c, composer as Composer, d or 1)
}
