package app.ui.callbacks

import a2.C_2

/**
 * Leaves the end screen for the start destination, dropping every screen above it.
 */
class EndScreenAction(
    private val navController: C_2,
) : () -> Unit {
    override fun invoke() {
        while (navController.popBackStack()) Unit
    }
}
