/*
 * Tests the settings screen two ways: through the real activity navigated to the settings route,
 * and by composing SettingsScreen directly over a view model forced into a warning state. The
 * preference store is fetched before the activity starts, so the stored sorting flag shows in the
 * first rows. Clicks go through the test composer, and started intents are read from the
 * activity's Robolectric shadow.
 */
package app.settings

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.ui.intent.UrlIntentLauncher
import base.appComponent
import base.await
import base.remoteConfig
import base.viewModel
import com.cyravel.quiz.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screens.SettingsScreen
import settings.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val prefs = (appComponent().preferenceStore.get() as PreferenceStore).preferences

    @Test
    fun settingsRouteShowsStoredValuesTogglesAndDispatchesItsEvents() {
        remoteConfig("feature_pro" to true)
        // commit writes synchronously, so the value is in place when the activity builds the
        // screen.
        prefs.edit().putBoolean("PREF_SORTING", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(MainActivity.ROUTE_SETTINGS)
        val composer = activity.composer!!
        await({ composer.texts }) { it.take(3) == listOf("Pro version", "Sort themes: on", "Vibration: on") }

        composer.click("Vibration: on")
        // The toggle writes false at once and relabels the row in the same pass.
        assertFalse(prefs.getBoolean("PREF_VIBRATION", true))
        assertEquals("Vibration: off", composer.texts[2])

        // Share starts the email chooser; the cleared event lets a second tap start it again.
        repeat(2) {
            composer.click("Share")
            shadowOf(Looper.getMainLooper()).idle()
        }
        composer.click("Privacy policy")
        composer.click("Rate the app")
        // Started intents come back newest first, so reversing restores tap order: two choosers,
        // then the privacy and rating views.
        val started = List(4) { shadowOf(activity).nextStartedActivity }.reversed()
        assertEquals(listOf("https://example.com/privacy", "market://details?id=com.cyravel.quiz"), started.drop(2).map { it.dataString })
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_CHOOSER, Intent.ACTION_VIEW, Intent.ACTION_VIEW), started.map { it.action })

        // Writing the consent key from outside the screen still updates its row, so the screen
        // follows the stored value.
        prefs.edit().putBoolean(ConsentRepository.KEY, false).commit()
        await({ composer.texts }) { "Personalised ads: off" in it }
    }

    @Test
    fun aFailedLoadShowsTheWarningInsteadOfRows() {
        val vm = appComponent().viewModel<SettingsViewModel>()
        await(vm.state) { !it.isLoading }
        // Empty items with the warning flag on, and pro and the channel row off, leave only the
        // fixed rows.
        vm.updateState(vm.state.value.copy(items = emptyList(), isWarning = true, isProFeatureEnabled = false, showTelegram = false))
        val context = RuntimeEnvironment.getApplication()
        val none = {}
        val composer = Composer(mapOf(LocalContext to context))
        composer.compose {
            SettingsScreen(vm, UrlIntentLauncher({}, context, 0), none, none, none, none, none, none, none, none, none, none, none, it, 0, 0)
        }
        // The warning text takes the place of the setting rows, while the fixed rows below it
        // still show.
        assertEquals(listOf("Something went wrong", "Privacy policy", "Share", "Rate the app", "Back"), composer.texts)
    }
}
