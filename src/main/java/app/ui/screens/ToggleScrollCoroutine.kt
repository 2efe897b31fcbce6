/*
 * Runs inside a coroutine and calls b on scrollState when animate is true, otherwise c.
 */
package app.ui.screens

import Q.v2_2
import kotlinx.coroutines.CoroutineScope

class ToggleScrollCoroutine(
    private val animate: Boolean,
    private val scrollState: v2_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (animate) {
            scrollState.b()
        } else {
            scrollState.c()
        }
    }
}
