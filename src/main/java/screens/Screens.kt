package screens

import Q.F2_2
import actions.ScreenAction
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.ui.common.ActionScreen
import app.ui.intent.MethodReferenceAction
import app.ui.intent.UrlIntentLauncher
import android.content.Context
import navigation.Navigator

fun SettingsScreen(
    viewModel: Any?,
    externalUrlOpener: UrlIntentLauncher,
    onRestore: () -> Unit,
    onIdle: () -> Unit,
    onLoading: () -> Unit,
    onLoaded: () -> Unit,
    onEmpty: () -> Unit,
    onPro: () -> Unit,
    onPurchase: () -> Unit,
    onHelp: () -> Unit,
    onShare: () -> Unit,
    onRate: () -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val privacyUrl = (composer.k(LocalContext) as Context).getString(2131820808)
    ActionScreen(
        composer, "SettingsScreen",
        "externalUrlOpener" to { externalUrlOpener(privacyUrl) },
        "onRestore" to onRestore,
        "onIdle" to onIdle,
        "onLoading" to onLoading,
        "onLoaded" to onLoaded,
        "onEmpty" to onEmpty,
        "onPro" to onPro,
        "onPurchase" to onPurchase,
        "onHelp" to onHelp,
        "onShare" to onShare,
        "onRate" to onRate,
        "onDismiss" to onDismiss,
    )
}

fun NavigatorScreen(viewModel: Any?, navigator: Navigator, action: ScreenAction, composer: Composer, changed: Int) {
    ActionScreen(composer, "NavigatorScreen", "navigator" to { navigator.back() }, "action" to action)
}
