/*
 * Pops the top destination when invoked; the result of the pop is ignored.
 */
package app.ui.model

import androidx.navigation.NavHostController

class BackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
