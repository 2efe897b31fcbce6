package app.ui.screens

import Q.v2_2

class ToggleScrollCoroutine(
    private val animate: Boolean,
    private val scrollState: v2_2
) : suspend (va.y_2) -> Unit {
    override suspend fun invoke(p1: va.y_2) {
        // The receiver is unused; the flag alone chooses which call is made.
        if (animate) {
            scrollState.b()
        } else {
            scrollState.c()
        }
    }
}
