/*
 * Drives GameViewModel directly against a content database seeded with a single quest, id 10,
 * "2+2", with the options 4, 3 and 5. start builds a fresh view model and sends a TRAIN Start, so
 * every call opens its own session over the same database. The first test covers the banners, the
 * answer mode and the preference writes on Finish. The second covers the pro-only banner and the
 * error state when there are no quests.
 */
package app.game.loader

import app.quiz.main.GameCategory
import base.appComponent
import base.await
import base.contentDb
import base.remoteConfig
import base.viewModel
import com.cyravel.quiz.domain.api.model.payload.GamePayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class GameViewModelTest {
    private val component = appComponent().apply {
        contentDb().execSQL(
            "INSERT INTO quest VALUES (?, ?, ?, ?, ?, NULL, NULL, NULL, NULL, NULL, 1, 1, 0, 'simple')",
            arrayOf<Any>(10, "2+2", "4", "3", "5"),
        )
    }

    private fun start(): GameViewModel = component.viewModel<GameViewModel>().apply {
        onAction(GameAction.Start(GamePayload(1, 1, 4, 0, GameCategory.TRAIN)))
    }

    @Test
    fun startsGameWithBannersLoadsAnswerModeAndSavesProgressAndStats() {
        // With the ad, game-banner and pro flags all on, the state carries AdsBannerState holding
        // both the pro text and an ad unit id.
        remoteConfig("feature_ad" to true, "feature_ad_banner_game" to true, "feature_pro" to true)
        val vm = start()
        val state = await(vm.screenState) { it.bannerAds != null }
        assertEquals(10 to "2+2", state.quest!!.id to state.quest!!.quest)
        assertEquals(AdsBannerState("Play without ads in the Pro version", "PLACEHOLDER_ID"), state.bannerAds)

        vm.onAction(GameAction.SelectAnswerMode(0))
        // Answer mode 0 offers the quest's three answers; only their set is compared, not their
        // order.
        assertEquals(setOf("4", "3", "5"), await(vm.screenState) { it.answerMode != null }.answerMode!!.options.toSet())

        vm.onAction(GameAction.Finish)
        val prefs = (component.preferenceStore.get() as PreferenceStore).preferences
        // The test waits for STATS_GAMES to exist, so both counters are read only after Finish has
        // written them.
        assertTrue(await(vm.screenState) { prefs.contains("STATS_GAMES") }.isScreenHintVisible)
        assertEquals(1 to 1, prefs.getInt("TRAIN_PROGRESS_1", 0) to prefs.getInt("STATS_GAMES", 0))
    }

    @Test
    fun proBannerAloneWithoutAdFlagAndLoadErrorWithoutQuests() {
        remoteConfig("feature_ad" to false, "feature_pro" to true)
        // With the ad flag off and pro on, only ProBannerState appears.
        assertEquals(ProBannerState("Play without ads in the Pro version"), await(start().screenState) { it.bannerAds != null }.bannerAds)

        // Emptying the quest table makes the next start fail: isError is set, loading is cleared
        // and no session id is assigned.
        component.contentDb().execSQL("DELETE FROM quest")
        val failed = await(start().screenState) { it.isError }
        assertTrue(failed.sessionId == null && !failed.isLoading)
    }
}
