/*
 * Builds the settings screen from SettingsViewModel's state, and a navigator screen.
 * SettingsScreen reads the state flow on each composition and turns each navigation event into one
 * of the caller's callbacks through a keyed effect. Every user choice goes back to the view model
 * as an action, so the view model, not this code, decides what the screen shows next.
 */
package screens

import actions.ScreenAction
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.settings.GroupUiState
import app.settings.ItemUiState
import app.settings.NavigationEvent
import app.settings.PreferenceToggleAction
import app.settings.SettingsAction
import app.settings.SettingsViewModel
import app.settings.State
import app.settings.dispatchStateAction
import app.ui.common.ActionScreen
import app.ui.common.defaultViewModel
import app.ui.common.launchedEffect
import app.ui.intent.UrlIntentLauncher
import com.cyravel.quiz.R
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
    // A null view model takes the default one, as UiHelpers.MainScreen does.
    val vm = viewModel as SettingsViewModel? ?: defaultViewModel(SettingsViewModel::class.java, composer) as SettingsViewModel
    // Every row, flag and pending event below comes from this one snapshot, which is read again on
    // each recomposition.
    val state = collectAsState(vm.state, composer).value as State
    val event = state.navigationState
    // The event goes to its callback once, then is cleared.
    launchedEffect(composer, event) {
        // Sending Navigate(null) after dispatch resets navigationState, which moves the effect's
        // key back to null.
        dispatchStateAction(event, onIdle, onLoading, onLoaded, onEmpty, onPro, onPurchase, onRestore, onHelp, onShare, onRate, onDismiss) {
            vm.onAction(SettingsAction.Navigate(null))
        }
    }
    // Every navigation button goes through this helper. A tap only sends Navigate(target), and the
    // effect above then calls the matching callback.
    fun entry(label: String, target: NavigationEvent) =
        Button({ vm.onAction(SettingsAction.Navigate(target)) }, composer) { Text(label, it) }
    fun string(id: Int) = stringResource(id, composer)

    if (state.isWarning) Text(string(R.string.error_message), composer)
    for (row in state.items) {
        // A group row becomes a button titled by its item, and it always navigates to Pro,
        // whatever the group holds.
        if (row is GroupUiState) {
            entry(row.item.title, NavigationEvent.Pro)
            continue
        }
        val item = (row as ItemUiState).item
        // A null checked value marks a row without a switch; true and false wrap the title in the
        // on or off format string.
        val label = when (item.checked) {
            null -> item.title
            true -> string(R.string.settings_on).format(item.title)
            false -> string(R.string.settings_off).format(item.title)
        }
        // Sorting and vibration are the rows a tap changes; the rows are then built again from preferences.
        val index = listOf(SettingsViewModel.ID_SORTING, SettingsViewModel.ID_VIBRATION).indexOf(item.id)
        // Any id other than the two listed gets index -1 and is shown as plain text without a tap
        // action.
        if (index < 0) {
            Text(label, composer)
        } else {
            Button({
                // The new value is the negation of checked, with null read as off: true gives
                // false, and false or null gives true. Index 0 is sorting and index 1 is
                // vibration.
                PreferenceToggleAction(vm, item.checked != true, index)()
                // After the toggle, the loaded consent value, or null when none loads, is handed
                // back to the view model.
                vm.onAdvertisingChanged(vm.consentRepository.loadConsent()?.value)
            }, composer) { Text(label, it) }
        }
    }
    // Purchase and restore appear only while the state enables pro features.
    if (state.isProFeatureEnabled) {
        entry(string(R.string.settings_purchase), NavigationEvent.Purchase)
        entry(string(R.string.settings_restore), NavigationEvent.Restore)
    }
    // The Telegram link opens straight through the launcher, not through a navigation event.
    if (state.showTelegram) {
        Button({ externalUrlOpener(state.telegramLink) }, composer) { Text(string(R.string.settings_telegram), it) }
    }
    // These four entries are always shown last, in this order.
    entry(string(R.string.settings_help), NavigationEvent.Help)
    entry(string(R.string.settings_share), NavigationEvent.Share)
    entry(string(R.string.settings_rate), NavigationEvent.Rate)
    entry(string(R.string.settings_dismiss), NavigationEvent.Dismiss)
}

/**
 * Hands ActionScreen a named lambda that goes back through the navigator, together with the given
 * action.
 */
fun NavigatorScreen(viewModel: Any?, navigator: Navigator, action: ScreenAction, composer: Composer, changed: Int) {
    ActionScreen(composer, "NavigatorScreen", "navigator" to { navigator.back() }, "action" to action)
}
