// Stands in for androidx.navigation: back stack entries and a controller that hosts composable routes.
package androidx.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer

class NavBackStackEntry(val route: String, val argument: Any? = null)

// NavHostController with its graph: composable(route) adds a destination, NavHost shows the top entry.
open class NavHostController(startDestination: String) {
    // Each destination's content is a Function4 of (AnimatedContentScope, NavBackStackEntry, Composer, Int).
    val graph = linkedMapOf<String, Function<*>>()
    // currentBackStack: a new list each time it changes, so NavHost composes again.
    val currentBackStack = kotlinx.coroutines.flow.MutableStateFlow(listOf(NavBackStackEntry(startDestination)))
    val backStack: List<NavBackStackEntry> get() = currentBackStack.value

    val currentBackStackEntry: NavBackStackEntry get() = backStack.last()

    fun composable(route: String, content: Function<*>) {
        graph[route] = content
    }

    fun navigate(route: String, argument: Any? = null) {
        require(route in graph) { "Navigation destination $route cannot be found in the navigation graph" }
        currentBackStack.value = backStack + NavBackStackEntry(route, argument)
    }

    fun popBackStack(): Boolean {
        if (backStack.size < 2) return false
        currentBackStack.value = backStack.dropLast(1)
        return true
    }

    fun navigateUp(): Boolean = popBackStack()
}

// Shows the top entry in a group of its own, so an entry that leaves is disposed.
fun NavHost(navController: NavHostController, composer: Composer) {
    @Suppress("UNCHECKED_CAST")
    val entry = (composer.observe(navController.currentBackStack) as List<NavBackStackEntry>).last()
    @Suppress("UNCHECKED_CAST")
    val content = navController.graph.getValue(entry.route) as (Any?, Any?, Any?, Any?) -> Any?
    composer.startReplaceableGroup(System.identityHashCode(entry))
    content(AnimatedContentScope(), entry, composer, 0)
    composer.endReplaceableGroup()
}
