/*
 * Supplies button label content for two styles from one class: kind picks the outlined or filled
 * string, and each call draws it with Text unless Compose may skip the group. The companion holds
 * one shared instance per style.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.cyravel.quiz.R
import kotlin.jvm.functions.Function3

/**
 * Reusable button content lambdas.
 */
internal class ButtonLabelContent(
    private val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Kind 0 selects the outlined label; any other value, such as 1 or 5, selects the filled
        // one.
        when (kind) {
            0 -> {
                // Changed 16 masks to 16, so a skipping composer skips; 17 masks to 17 and the
                // label draws.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        stringResource(R.string.button_outlined, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070,
                    )
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        stringResource(R.string.button_filled, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070,
                    )
                }
            }
        }
    }

    companion object {
        val outlinedInstance = ButtonLabelContent(0)
        val filledInstance = ButtonLabelContent(1)
    }
}
