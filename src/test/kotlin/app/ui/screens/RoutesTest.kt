/*
 * Renders ScreenLambda routes by index in a test navigation host, checks that each shows the
 * expected screen title, and clicks its last text to reach the right callback or navigation call.
 * Routes 1 and 2 share one host callback, while routes 0 and 7 navigate forward to next and back
 * again.
 */
package app.ui.screens

import actions.ScreenAction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.intent.MethodReferenceAction
import callbacks.HostCallback
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import update.ScreenLambda

@RunWith(RobolectricTestRunner::class)
class RoutesTest {
    private val composer = Composer(mapOf(LocalContext to RuntimeEnvironment.getApplication()))
    private val entry = NavBackStackEntry("start")

    /**
     * Routes are stored untyped, so show casts each to the four-argument composable shape and
     * passes the scope, back-stack entry, composer and a zero flag.
     */
    @Suppress("UNCHECKED_CAST")
    private fun show(route: Function<*>) =
        composer.compose { (route as (Any?, Any?, Any?, Any?) -> Any?)(AnimatedContentScope(), entry, it, 0) }

    @Test
    fun screenLambdaPicksTheScreenByArity() {
        // The next destination is itself ScreenLambda case 3, so navigating there composes a real
        // screen.
        val nav = NavHostController("start").apply { composable("next", ScreenLambda(SnackbarHostState(), MethodReferenceAction(this), 3)) }
        val navigator = Navigator(nav)
        var hosted = 0
        val host = HostCallback { hosted++ }
        val screens = listOf(
            ScreenLambda(navigator, ScreenAction(navigator, "next"), 0) to "NavigatorScreen",
            ScreenLambda(SnackbarHostState(), host, 1) to "CallbackPanel",
            ScreenLambda(SnackbarHostState(), host, 2) to "CallbackLayout",
            ScreenLambda(navigator, MethodReferenceAction(nav), 7) to "NavigatorView",
        )
        for ((route, title) in screens) {
            show(route)
            assertEquals(title, composer.texts.first())
            // Clicking the last text fires that screen's action: opening next, calling host, or
            // popping back.
            composer.click(composer.texts.last())
        }
        // "next" was opened, then popped by NavigatorView.
        assertEquals(2, hosted)
        assertEquals("start", nav.currentBackStackEntry.route)
    }
}
