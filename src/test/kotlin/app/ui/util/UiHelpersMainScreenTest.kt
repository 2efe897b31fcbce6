/*
 * Composes UiHelpers.MainContent and UiHelpers.AdHost with recording callbacks and a test
 * NavHostController, then checks rendered texts, snackbar messages, navigation and the order in
 * which callbacks fire. MainContent gets a HomeUiState from state(), so a dialog and a pending
 * navigation are present at once. AdHost is recomposed with different load states to see when it
 * loads and shows an ad through the activity's factory.
 */
package app.ui.util

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.quiz.main.*
import com.cyravel.quiz.ui.main.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiHelpersMainScreenTest {
    private val model = QuizModel(7, 3, "Capitals", 40)

    /**
     * Only the dialog and navigation slots vary; the model list holds the single Capitals quiz at
     * 40, shown as 40% in the content.
     */
    private fun state(dialog: LinkInfo?, navigation: HomeNavigation?) = HomeUiState(
        GameCategory.ARCADE, TitleResource.ARCADE, listOf(TitleResource.ARCADE), listOf(model), false, false,
        false, false, null, dialog, null, null, "", true, navigation, null, null, false,
    )

    @Test
    fun mainContentShowsItemsDialogAndErrorAndCallsBack() {
        val calls = ArrayList<Any?>()
        // one and none record every call, with none logging dismiss, so the final list shows both
        // which callbacks ran and their order.
        val one: (Any?) -> Any? = { calls.add(it) }
        val none: () -> Any? = { calls.add("dismiss") }
        val snackbar = SnackbarHostState()
        val dialog = LinkInfo("Ad?", "Watch it", "Watch", "Cancel", DataState.EMPTY, model)
        val composer = Composer(mapOf(LocalContext to org.robolectric.RuntimeEnvironment.getApplication()))
        val nav = NavHostController("main").apply { composable("questions", {}) }
        val section = com.cyravel.quiz.domain.api.payload.SectionPayload(7, "Capitals")
        composer.compose {
            // Arguments are matched by position, so adding or reordering a callback parameter
            // shifts which lambda each slot receives.
            UiHelpers.MainContent(
                state(dialog, NavigateToSection(section)), snackbar, one, one, one, none, none, one, none, null,
                app.ui.actions.NavigateAction(nav, "questions"), none, none, null,
                one, none, none, none, one, one, none, one, it, 0, 0, 0,
            )
        }
        assertTrue(composer.texts.containsAll(listOf("Ad?", "Watch it", "Watch", "Cancel", "Themes", "Arcade", "Capitals", "40%")))
        assertEquals(listOf("Something went wrong"), snackbar.shown)
        composer.clicks.getValue("Capitals").invoke()
        composer.clicks.getValue("Watch").invoke()
        assertEquals(section, nav.currentBackStackEntry.argument)
        // Entries are in firing order: the model and dialog come from the Capitals and Watch
        // clicks, with dismiss calls from the none slots around them.
        assertEquals(listOf("dismiss", "dismiss", model, dialog, "dismiss"), calls)
    }

    @Test
    fun adHostLoadsAndShowsThroughTheAppsFactoryOnlyWithStateAndPlacement() {
        val calls = ArrayList<String>()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val locals = mapOf<androidx.compose.runtime.CompositionLocal<*>, Any?>(LocalContext to activity, LocalLifecycleOwner to activity)
        val composer = Composer(locals)
        // Each call composes AdHost again with the activity's ad factory provided, so repeated
        // calls act as recompositions with new state.
        fun host(state: LoadState?, placement: String?) = composer.compose {
            androidx.compose.runtime.CompositionLocalProvider(M7.AdFactoryLocals.LocalAdFactory to activity.adFactory, it) { c ->
                UiHelpers.AdHost(state, placement, { calls.add("loaded") }, { calls.add("failed") }, { calls.add("show failed") }, { calls.add("dismissed") }, c, 0)
            }
        }
        host(LoadState.LOAD_AD, null)
        host(null, "unit")
        // Without both a load state and a placement, nothing is loaded or reported.
        assertEquals(emptyList<String>(), calls)
        host(LoadState.LOAD_AD, "unit")
        // Repeating LOAD_AD with the same placement does not load a second time.
        host(LoadState.LOAD_AD, "unit")
        assertEquals(listOf("loaded"), calls)
        // SHOW_AD after a load shows the ad and reports its dismissal; a second SHOW_AD, after
        // IS_LOADED, reports a show failure instead.
        host(LoadState.SHOW_AD, "unit")
        host(LoadState.IS_LOADED, "unit")
        host(LoadState.SHOW_AD, "unit")
        assertEquals(listOf("loaded", "dismissed", "show failed"), calls)
    }
}
