// Stands in for androidx.navigation: back stack entries and a controller that hosts composable routes.
package androidx.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer

class NavBackStackEntry(val route: String, val argument: Any? = null)

// NavHostController with its graph: composable(route) adds a destination, NavHost shows the top entry.
open class NavHostController(startDestination: String) {
    // Each destination's content is a Function4 of (AnimatedContentScope, NavBackStackEntry, Composer, Int).
    val graph = linkedMapOf<String, Function<*>>()
    val backStack = mutableListOf(NavBackStackEntry(startDestination))

    val currentBackStackEntry: NavBackStackEntry get() = backStack.last()

    fun composable(route: String, content: Function<*>) {
        graph[route] = content
    }

    fun navigate(route: String, argument: Any? = null) {
        require(route in graph) { "Navigation destination $route cannot be found in the navigation graph" }
        backStack.add(NavBackStackEntry(route, argument))
    }

    fun popBackStack(): Boolean {
        if (backStack.size < 2) return false
        backStack.removeAt(backStack.lastIndex)
        return true
    }

    // navigateUp
    fun m(): Boolean = popBackStack()
}

fun NavHost(navController: NavHostController, composer: Composer) {
    val entry = navController.currentBackStackEntry
    @Suppress("UNCHECKED_CAST")
    val content = navController.graph.getValue(entry.route) as (Any?, Any?, Any?, Any?) -> Any?
    content(AnimatedContentScope(), entry, composer, 0)
}
