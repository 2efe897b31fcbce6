/*
 * Renders a Material 3 Text inside a button row. Variant 0 shows buttonText.text, and any other
 * variant shows buttonText.icon.
 */
package app.quiz.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

class TextButtonContent(
    private val buttonText: LinkInfo,
    private val variant: Int,
) : (RowScope, Composer, Int) -> Unit {
    override operator fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        when (variant) {
            0 -> {
                // When the changed flags and the composer allow it, the group is skipped and the
                // text composed before is kept instead of being composed again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        buttonText.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070,
                    )
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        buttonText.icon, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070,
                    )
                }
            }
        }
    }
}
