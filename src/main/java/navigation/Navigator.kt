package navigation

import a2.C_2

/**
 * The app's handle on its navigation controller.
 */
class Navigator(val navController: C_2) {
    fun navigate(route: String) = navController.navigate(route)

    fun back() = navController.popBackStack()
}
