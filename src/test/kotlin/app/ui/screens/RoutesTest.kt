package app.ui.screens

import actions.ScreenAction
import a2.C_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import app.settings.ComposableRouteContent
import app.ui.intent.MethodReferenceAction
import app.ui.intent.UrlIntentLauncher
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

    @Suppress("UNCHECKED_CAST")
    private fun show(route: Function<*>) =
        composer.compose { (route as (Any?, Any?, Any?, Any?) -> Any?)(AnimatedContentScope(), entry, it, 0) }

    @Test
    fun settingsRouteHandsEachCallbackToItsButton() {
        val calls = mutableListOf<String>()
        val names = listOf("onRestore", "onIdle", "onLoading", "onLoaded", "onEmpty", "onPro", "onPurchase", "onHelp", "onShare", "onRate", "onDismiss")
        val f = names.map { name -> { calls.add(name); Unit } }
        val urls = mutableListOf<String>()
        val opener = UrlIntentLauncher({ urls.add(it.dataString!!) }, RuntimeEnvironment.getApplication(), 0)
        show(ComposableRouteContent(opener, f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10]))

        assertEquals(listOf("SettingsScreen", "externalUrlOpener") + names, composer.texts)
        names.forEach { composer.click(it) }
        composer.click("externalUrlOpener")
        assertEquals(names, calls)
        assertEquals(listOf("https://example.com/privacy"), urls)
    }

    @Test
    fun screenLambdaPicksTheScreenByArity() {
        val nav = C_2("start").apply { composable("next", ScreenLambda(Q.F2_2(), MethodReferenceAction(this), 3)) }
        val navigator = Navigator(nav)
        var hosted = 0
        val host = HostCallback { hosted++ }
        val screens = listOf(
            ScreenLambda(navigator, ScreenAction(navigator, "next"), 0) to "NavigatorScreen",
            ScreenLambda(Q.F2_2(), host, 1) to "CallbackPanel",
            ScreenLambda(Q.F2_2(), host, 2) to "CallbackLayout",
            ScreenLambda(Q.F2_2(), MethodReferenceAction(nav), 3) to "ReferenceScreen",
            ScreenLambda(navigator, MethodReferenceAction(nav), 7) to "NavigatorView",
        )
        for ((route, title) in screens) {
            show(route)
            assertEquals(title, composer.texts.first())
            composer.click(composer.texts.last())
        }
        // "next" was opened, then popped; NavigatorView had nothing left to pop.
        assertEquals(2, hosted)
        assertEquals("start", nav.currentBackStackEntry.route)
    }
}
