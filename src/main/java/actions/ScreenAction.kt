/*
 * Navigates to one fixed route each time it is invoked.
 */
package actions

import navigation.Navigator

class ScreenAction(
    private val navigator: Navigator,
    private val route: String,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(route)
    }
}
