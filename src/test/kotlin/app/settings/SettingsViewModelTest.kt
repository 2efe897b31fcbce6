/*
 * Exercises SettingsViewModel against a real app component under Robolectric. Remote-config flags
 * feed the first non-loading state. Toggle actions write straight into the shared preferences, and
 * a consent flag written to those same preferences later appears as a checked advertising row. The
 * second test checks that PreferenceToggleAction fires its callback only when turning on, and that
 * dispatchStateAction runs the matching handler plus the trailing callback only for a non-null
 * event.
 */
package app.settings

import base.appComponent
import base.await
import base.remoteConfig
import base.viewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val component = appComponent()
    /**
     * Reads the backing preferences directly so the assertions see exactly what the toggle actions
     * persisted; the cast assumes the provided store is a PreferenceStore.
     */
    private val prefs = (component.preferenceStore.get() as PreferenceStore).preferences

    @Test
    fun loadsProStatusTogglesPreferencesAndFollowsConsent() {
        remoteConfig("feature_pro" to true, "feature_telegram" to true, "telegram_config" to app.quiz.main.HomeViewModelTest.TELEGRAM)
        val vm = component.viewModel<SettingsViewModel>()
        // await waits until the state flow emits a non-loading value, so the remote-config flags
        // have been applied before any assertion runs.
        val state = await(vm.state) { !it.isLoading }
        assertTrue(state.isProFeatureEnabled && state.showTelegram && !state.isWarning)
        assertEquals("https://t.me/quiz", state.telegramLink)
        assertTrue(state.items.first() is GroupUiState)

        // Toggle 0 is checked against PREF_SORTING and toggle 1 against PREF_VIBRATION. The
        // defaults passed to getBoolean are the opposite of the written values, so the assertion
        // fails if nothing was written.
        PreferenceToggleAction(vm, true, 0)()
        PreferenceToggleAction(vm, false, 1)()
        assertEquals(true to false, prefs.getBoolean("PREF_SORTING", false) to prefs.getBoolean("PREF_VIBRATION", true))

        prefs.edit().putBoolean(ConsentRepository.KEY, true).commit()
        // Writing the consent key should make the view model emit a new list containing the
        // advertising item, so the test waits for that row instead of reading the current state.
        val rows = await(vm.state) { s -> s.items.any { (it as? ItemUiState)?.item?.id == SettingsViewModel.ID_ADVERTISING } }.items
        assertEquals(true, rows.filterIsInstance<ItemUiState>().first { it.item.id == SettingsViewModel.ID_ADVERTISING }.item.checked)
    }

    @Test
    fun callbackToggleAndStateDispatchRunOnlyWhenDue() {
        val calls = mutableListOf<String>()
        PreferenceToggleAction({ calls += "off" }, false)()
        PreferenceToggleAction({ calls += "on" }, true)()
        val none = {}
        // The share callback is the tenth argument and every other handler is a no-op, so a wrong
        // slot mapping would drop share from the recorded calls.
        dispatchStateAction(NavigationEvent.Share, none, none, none, none, none, none, none, none, { calls += "share" }, none, none) { calls += "after" }
        dispatchStateAction(null, none, none, none, none, none, none, none, none, none, none, none) { calls += "after" }
        assertEquals(listOf("on", "share", "after"), calls)
    }
}
