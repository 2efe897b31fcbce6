/*
 * Builds the settings screen for a navigation route: the URL launcher and eleven callbacks are
 * captured once at construction and handed unchanged to SettingsScreen on each invocation.
 */
package app.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.ui.intent.UrlIntentLauncher
import kotlin.jvm.functions.Function4
import screens.SettingsScreen

internal class ComposableRouteContent(
    private val externalUrlOpener: UrlIntentLauncher,
    private val onRestore: () -> Unit,
    private val onIdle: () -> Unit,
    private val onLoading: () -> Unit,
    private val onLoaded: () -> Unit,
    private val onEmpty: () -> Unit,
    private val onPro: () -> Unit,
    private val onPurchase: () -> Unit,
    private val onHelp: () -> Unit,
    private val onShare: () -> Unit,
    private val onRate: () -> Unit,
    private val onDismiss: () -> Unit,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * The animation scope, back-stack entry and changed flags are never read, so recomposition
     * decisions are left to SettingsScreen.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStack: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Arguments are positional, so their order must match SettingsScreen's parameters;
        // swapping two callbacks still compiles because all share the type () -> Unit.
        SettingsScreen(
            null,
            externalUrlOpener,
            onRestore,
            onIdle,
            onLoading,
            onLoaded,
            onEmpty,
            onPro,
            onPurchase,
            onHelp,
            onShare,
            onRate,
            onDismiss,
            composer,
            0,
            0,
        )
    }
}
