/*
 * Tests HomeViewModel's theme lists, its navigation, and the dialog flows for rewarded ads and the
 * channel prompt. viewModel sets the remote flags before building, because the view model reads
 * them when it is created. trainViewModel waits for the first list, switches to TRAIN and returns
 * the first train theme. Actions go through onAction and results are read from uiState. Navigation
 * stays set until ActionNavigationHandled clears it. TELEGRAM is a config JSON that PlayThemeTest
 * also uses.
 */
package app.quiz.main

import base.addTheme
import base.appComponent
import base.await
import base.contentDb
import base.remoteConfig
import base.viewModel
import com.cyravel.quiz.domain.api.model.payload.GamePayload
import com.cyravel.quiz.domain.api.payload.SectionPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val component = appComponent().apply { addTheme(1, "Words") }

    private fun viewModel(showAd: Boolean = false, telegram: Boolean = false): HomeViewModel {
        remoteConfig("feature_ad" to showAd, "feature_telegram" to telegram)
        return component.viewModel()
    }

    private fun trainViewModel(showAd: Boolean, telegram: Boolean): Pair<HomeViewModel, QuizModel> {
        val vm = viewModel(showAd, telegram)
        // Waiting for the first list keeps the category switch from racing the initial load.
        await(vm.uiState) { it.extraIcons.isNotEmpty() }
        vm.onAction(ActionSelectCategory(TitleResource.TRAIN))
        return vm to await(vm.uiState) { !it.isLoading }.extraIcons[0]
    }

    @Test
    fun listsThemesOfArcadeThenTrainAndOpensGames() {
        val vm = viewModel()
        val arcade = await(vm.uiState) { it.extraIcons.isNotEmpty() }
        assertEquals(listOf(QuizModel(1, 1, "Words", 0)), arcade.extraIcons)
        vm.onAction(ActionOpenGame(arcade.extraIcons[0]))
        // Opening a theme in the first list navigates to its section, not to a game.
        assertEquals(NavigateToSection(SectionPayload(1, "Words")), vm.uiState.value.navigation)

        // A theme added after the first load appears only after the next category load, so the
        // train list has two entries.
        component.addTheme(2, "Maths")
        vm.onAction(ActionSelectCategory(TitleResource.TRAIN))
        val train = await(vm.uiState) { !it.isLoading }
        assertEquals(TitleResource.TRAIN to 2, train.selectedTitle to train.extraIcons.size)
        vm.onAction(ActionOpenGame(train.extraIcons[0]))
        assertEquals(NavigateToGame(GamePayload(1, 1, 4, 0, GameCategory.TRAIN)), vm.uiState.value.navigation)
        vm.unregister()
    }

    @Test
    fun completionThenAdDialogBeforeTelegramAndRewardAdFlow() {
        val (vm, model) = trainViewModel(showAd = true, telegram = true)
        // A model at progress 100 is only recorded as completedModel; no dialog opens.
        vm.onAction(ActionOpenGame(model.copy(progress = 100)))
        assertEquals(model.copy(progress = 100) to null, vm.uiState.value.let { it.completedModel to it.dialog })
        vm.onAction(ActionOpenGame(model))
        val dialog = vm.uiState.value.dialog!!
        // With ads on, the first open shows the watch-ad dialog. Its DataState is EMPTY, while the
        // channel dialog's is LOADED.
        assertEquals(LinkInfo("Watch an ad", "Watch a short ad to open this theme", "Watch", "Cancel", DataState.EMPTY, model), dialog)

        // Confirming before any ad has loaded flags the ad as unavailable and still navigates to
        // the game.
        vm.onAction(ActionAdResult(dialog))
        assertTrue(vm.uiState.value.showAdUnavailable)
        assertEquals(NavigateToGame(GamePayload(1, 1, 4, 0, GameCategory.TRAIN)), vm.uiState.value.navigation)

        // A menu click starts loading with the ad unit id, and a failed rewarded load drops the
        // state back to NOT_LOADED.
        vm.onAction(ActionMenuClick)
        assertEquals(LoadState.LOAD_AD to "PLACEHOLDER_ID", vm.uiState.value.let { it.adState to it.adUnitId })
        vm.onAction(ActionRewardFailed(AdError(3, "No fill")))
        assertEquals(LoadState.NOT_LOADED, vm.uiState.value.adState)

        // Navigation is cleared first, so the later NavigateToGame check sees a new value and not
        // the old one.
        vm.onAction(ActionNavigationHandled)
        vm.onAction(ActionAdLoaded)
        // With an ad loaded, confirming moves to SHOW_AD and holds navigation back until the next
        // state change.
        vm.onAction(ActionAdResult(dialog))
        assertEquals(LoadState.SHOW_AD to null, vm.uiState.value.let { it.adState to it.navigation })
        vm.onAction(ActionStateChanged)
        assertEquals(NavigateToGame(GamePayload(1, 1, 4, 0, GameCategory.TRAIN)), vm.uiState.value.navigation)
        vm.onAction(ActionNavigationHandled)
        // A second state change, after navigation was handled, clears the pending model and resets
        // the ad state.
        vm.onAction(ActionStateChanged)
        assertEquals(Triple(null, null, LoadState.NOT_LOADED), vm.uiState.value.let { Triple(it.navigation, it.pendingModel, it.adState) })
    }

    @Test
    fun telegramPromptComesFromRemoteConfigAndConfirmHandsOnTheLink() {
        // The config is set before trainViewModel, so the train popup texts come from its
        // trainPopup entry.
        remoteConfig("telegram_config" to TELEGRAM)
        val (vm, model) = trainViewModel(showAd = false, telegram = true)
        vm.onAction(ActionOpenGame(model))
        val dialog = await(vm.uiState) { it.dialog != null }.dialog!!
        assertEquals(LinkInfo("Join us", "News first", "Join", "Cancel", DataState.LOADED, model), dialog)

        vm.onAction(ActionAdResult(dialog))
        // Confirming closes the dialog and hands the first link on through infoText.
        assertEquals("https://t.me/quiz", await(vm.uiState) { it.dialog == null }.infoText)
        // After confirming, a second open skips the prompt and goes straight to the game.
        vm.onAction(ActionOpenGame(model))
        assertEquals(NavigateToGame(GamePayload(1, 1, 4, 0, GameCategory.TRAIN)), vm.uiState.value.navigation)
    }

    @Test
    fun failedLoadClearsListAndRaisesErrorToast() {
        // Dropping the category table makes the theme load fail.
        component.contentDb().execSQL("DROP TABLE category")
        val vm = viewModel()
        val state = await(vm.uiState) { it.isError }
        assertTrue(state.showErrorToast && state.extraIcons.isEmpty() && !state.isLoading)
        vm.onAction(ActionToastShown)
        assertFalse(vm.uiState.value.showErrorToast)
    }

    companion object {
        private const val POPUP = """{"buttonTitle":"b","message":"m","title":"t"}"""
        /**
         * One popup object fills three keys, while trainPopup has its own texts for the dialog
         * test. The "t" and "b" texts also show on the end screen in PlayThemeTest.
         */
        const val TELEGRAM = """{"locale":"en","gameEnd":$POPUP,"mainPopup":$POPUP,"profileCell":$POPUP,
            "links":[{"link":"https://t.me/quiz","package":"org.telegram.messenger"}],
            "trainPopup":{"buttonTitle":"Join","message":"News first","title":"Join us"}}"""
    }
}
