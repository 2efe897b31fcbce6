package app.quiz.main

import Q.o3_2
import androidx.compose.foundation.layout.RowScope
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
        // Variant 0 renders buttonText.text and any other variant renders buttonText.icon. Both
        // skip recomposition under the same changed-mask check.
        when (variant) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    o3_2.b(
                        buttonText.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070,
                    )
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    o3_2.b(
                        buttonText.icon, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070,
                    )
                }
            }
        }
    }
}
