/*
 * Hosts the app's single activity. It registers an initializer that runs once a context is
 * available, and supplies the default view-model factory from the application's generated
 * component. In onCreate it registers every navigation route with its screen content, then sets
 * the Compose content. All routes share one NavHostController that starts on the main route, one
 * snackbar host state and one rewarded-ad factory, which reaches the screens through a composition
 * local. Route callbacks are small action objects that wrap the controller, so screens navigate
 * without holding the activity.
 */
package com.cyravel.quiz.ui.main

import actions.ScreenAction
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavHost
import androidx.navigation.NavHostController
import app.ads.RewardedAdFactory
import app.ads.fallback.PreferenceStore
import app.settings.ComposableRouteContent
import app.ui.actions.NavigateAction
import app.ui.callbacks.EndScreenAction
import app.ui.intent.MainActivityInitializer
import app.ui.intent.MethodReferenceAction
import app.ui.intent.ShareIntentProvider
import app.ui.intent.StatusBarColorEffect
import app.ui.intent.UrlIntentLauncher
import app.ui.model.BackAction
import app.ui.screens.ComposableLambda
import base.ViewModelFactory
import cache.CacheStore
import callbacks.HostCallback
import com.google.accompanist.systemuicontroller.AndroidSystemUiController
import dagger.hilt.internal.GeneratedComponentManager
import di.AppComponent
import di.ComponentDefaults
import di.ComponentHolder
import navigation.Navigator
import strategies.LoggerStrategy
import update.ScreenLambda

class MainActivity : ComponentActivity(), HasDefaultViewModelProviderFactory {
    var injected = false
    /**
     * These lateinit fields are assigned from outside this class; reading one before it is set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var loggerStrategy: LoggerStrategy
    lateinit var preferenceStore: PreferenceStore
    lateinit var cacheStore: CacheStore
    lateinit var componentDefaults: ComponentDefaults
    val snackbarHostState = SnackbarHostState()
    /**
     * Created at construction with the main route, and shared by every route action and by the
     * NavHost in onCreate.
     */
    val navController = NavHostController(ROUTE_MAIN)
    /**
     * One ad factory per activity, exposed to all screens through LocalAdFactory in setContent.
     */
    val adFactory = RewardedAdFactory()

    init {
        // ComponentActivity dispatches context-available listeners inside super.onCreate, so this
        // initializer runs before the routes below are built.
        addOnContextAvailableListener(MainActivityInitializer(this))
    }

    /**
     * Casts the application to GeneratedComponentManager and its component to AppComponent, so any
     * other setup fails with ClassCastException; every call wraps the component in a new
     * ComponentHolder.
     */
    fun generatedComponent(): Any = ComponentHolder((application as GeneratedComponentManager).generatedComponent() as AppComponent)

    /**
     * Each call builds a fresh holder and factory over the same application component.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = ViewModelFactory((generatedComponent() as ComponentHolder).appComponent)

    override fun getDefaultViewModelCreationExtras(): Any? = CreationExtras.Empty

    /**
     * The suppression covers the unchecked casts of openUrl to a generic function type below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because it triggers the initializer registered in init.
        super.onCreate(savedInstanceState)
        val nav = navController
        val navigator = Navigator(nav)
        // One launcher is passed to the URL and share helpers, so they start activities through
        // this activity.
        val startIntent: (Intent) -> Unit = { startActivity(it) }
        // Built once and reused on the main, end and settings routes.
        val openUrl = UrlIntentLauncher(startIntent, this, 0)
        val up = MethodReferenceAction(nav)
        val back = BackAction(nav)
        val toEnd = NavigateAction(nav, ROUTE_END)
        val finishHost = HostCallback { finish() }
        // The main route gets navigation to settings and to questions plus the URL launcher, which
        // is cast to fit the parameter type.
        nav.composable(
            ROUTE_MAIN,
            ComposableLambda(snackbarHostState, NavigateAction(nav, ROUTE_SETTINGS), NavigateAction(nav, ROUTE_QUESTIONS), openUrl as (Any?) -> Any?, 1),
        )
        // The questions route gets the up and back actions and the action that navigates to the
        // end route.
        nav.composable(ROUTE_QUESTIONS, ComposableLambda(snackbarHostState, up, back, toEnd, 0))
        // The end route receives the same toEnd action, an EndScreenAction over the controller,
        // up, and the URL launcher.
        nav.composable(ROUTE_END, ComposableLambda(toEnd, EndScreenAction(nav), up, openUrl as (Any?) -> Any?, 2))
        nav.composable("navigator", ScreenLambda(navigator, ScreenAction(navigator, ROUTE_SETTINGS), 0))
        // The panel and layout routes get finishHost, which closes the activity instead of
        // navigating.
        nav.composable("panel", ScreenLambda(snackbarHostState, finishHost, 1))
        nav.composable("layout", ScreenLambda(snackbarHostState, finishHost, 2))
        nav.composable("reference", ScreenLambda(snackbarHostState, up, 3))
        nav.composable("navigator_view", ScreenLambda(navigator, up, 4))
        // One empty lambda fills the seven settings callbacks that have no action here.
        val noAction = {}
        // The three ShareIntentProvider instances differ only in their kind argument; back is the
        // same BackAction that the questions route uses.
        nav.composable(
            ROUTE_SETTINGS,
            ComposableRouteContent(
                openUrl, noAction, noAction, noAction, noAction, noAction, noAction, noAction,
                ShareIntentProvider(startIntent, this, 1),
                ShareIntentProvider(startIntent, this, 0),
                ShareIntentProvider(startIntent, this, 2),
                back,
            ),
        )
        // Built once outside the composition and applied by DisposableEffect inside it.
        val systemBars = StatusBarColorEffect(AndroidSystemUiController(window, WindowInsetsControllerCompat(WindowInsetsControllerCompat.Impl())), true)
        setContent {
            DisposableEffect(Unit, it, systemBars)
            // Providing LocalAdFactory around the NavHost lets any screen inside read this
            // activity's ad factory.
            CompositionLocalProvider(M7.AdFactoryLocals.LocalAdFactory to adFactory, it) { composer -> NavHost(nav, composer) }
        }
    }

    companion object {
        /**
         * The registrations above use these route strings, so every navigate call on a route must
         * use the same value.
         */
        const val ROUTE_MAIN = "main"
        const val ROUTE_QUESTIONS = "questions"
        const val ROUTE_END = "end"
        const val ROUTE_SETTINGS = "settings"
    }
}
