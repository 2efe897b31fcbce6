package app.ui.callbacks

import androidx.navigation.NavHostController

/**
 * Leaves the end screen for the start destination, dropping every screen above it.
 */
class EndScreenAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        while (navController.popBackStack()) Unit
    }
}
