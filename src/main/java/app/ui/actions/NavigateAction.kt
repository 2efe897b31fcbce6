package app.ui.actions

import a2.C_2

/**
 * Opens [route], handing the call's argument to the new back-stack entry.
 */
class NavigateAction(
    private val navController: C_2,
    val route: String,
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        navController.navigate(route, argument)
    }
}
