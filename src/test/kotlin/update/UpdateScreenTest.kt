/*
 * Opens MainActivity under Robolectric, navigates to the update route and reads what the stub
 * composer recorded. Without remote config the screen must show the bundled strings. With
 * update_config and localized_name set, it must show their title, message and button texts in that
 * order. A click on the button must then start an ACTION_VIEW intent for the configured link.
 */
package update

import android.content.Intent
import app.quiz.support.MultiTypeHolder
import base.await
import base.remoteConfig
import com.cyravel.quiz.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateScreenTest {
    // "reference" is the route MainActivity builds on ScreenLambda's update screen.
    private fun openUpdate() = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
        navController.navigate("reference")
    }

    @Test
    fun updateRouteShowsConfigTextsAndOpensStoreLink() {
        val fallback = openUpdate().composer!!
        assertEquals(
            listOf("Update available", "A new version of the app is available", "Update"),
            await({ fallback.texts.toList() }) { "Update" in it },
        )

        remoteConfig(
            "update_config" to """{"buttonTitle":"Get","message":"Faster","title":"New"}""",
            "localized_name" to """{"names":[{"language":"en","text":"market://quiz"}]}""",
        )
        val activity = openUpdate()
        val composer = activity.composer!!
        assertEquals(listOf("New", "Faster", "Get"), await({ composer.texts.toList() }) { "Get" in it })
        composer.click("Get")
        val started = await({ shadowOf(activity).peekNextStartedActivity() }) { it != null }
        assertEquals(Intent.ACTION_VIEW to "market://quiz", started.action to started.dataString)
        val model = MultiTypeHolder(activity.viewModelStore, activity.getDefaultViewModelProviderFactory()).getViewModel(UpdateViewModel::class.java) as UpdateViewModel
        // After the store activity has started, the view model's navigation state is expected back
        // at null.
        assertEquals(null, model.state.value.navigationState)
    }
}
