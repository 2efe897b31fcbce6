package app.ui.actions

import androidx.navigation.NavHostController

/**
 * Opens [route], handing the call's argument to the new back-stack entry.
 */
class NavigateAction(
    private val navController: NavHostController,
    val route: String,
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        navController.navigate(route, argument)
    }
}
