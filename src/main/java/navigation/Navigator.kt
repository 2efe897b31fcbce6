package navigation

import androidx.navigation.NavHostController

/**
 * The app's handle on its navigation controller.
 */
class Navigator(val navController: NavHostController) {
    fun navigate(route: String) = navController.navigate(route)

    fun back() = navController.popBackStack()
}
