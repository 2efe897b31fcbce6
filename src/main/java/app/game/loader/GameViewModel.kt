package app.game.loader

import ads.AdsState
import app.dispatchers.DispatchersProvider
import app.model.Quest
import app.model.QuestType
import app.quiz.main.FeatureFlags
import base.BaseViewModel
import com.cyravel.quiz.domain.api.model.payload.GamePayload
import kotlinx.coroutines.launch
import logging.AppLogger

/** Shown once the train check has run. */
internal const val ScreenHint = true

internal data class GameState(
    val payload: GamePayload?,
    val sessionId: Int?,
    val quest: Quest?,
    val type: QuestType?,
    val answerMode: AnswerMode?,
    val adsState: AdsState,
    val bannerAds: BannerState?,
    val isLoading: Boolean,
    val isError: Boolean,
    val isScreenHintVisible: Boolean,
)

internal sealed interface BannerState

internal data class AdsBannerState(val proBanner: String, val adBanner: String?) : BannerState

internal data class ProBannerState(val proBanner: String) : BannerState

internal sealed interface GameAction {
    data class Start(val payload: GamePayload) : GameAction
    data class SelectAnswerMode(val answerModeId: Int) : GameAction
    data object Finish : GameAction
}

internal class GameViewModel(
    val gameInteractor: GameInteractor,
    val featureManager: FeatureFlags,
    val proBannerProvider: GameBanners,
    val adsProvider: GameBanners,
    logger: AppLogger,
    dispatchersProvider: DispatchersProvider,
) : BaseViewModel<GameState, GameAction>(
    logger,
    dispatchersProvider,
    GameState(null, null, null, null, null, AdsState(), null, false, false, false),
) {
    val screenState get() = state

    override fun onAction(action: GameAction) {
        when (action) {
            is GameAction.Start -> {
                updateState(screenState.value.copy(payload = action.payload))
                scope.launch { loadGameAds() }
            }

            is GameAction.SelectAnswerMode -> scope.launch { loadAnswerMode(action.answerModeId) }

            GameAction.Finish -> scope.launch {
                checkTrain()
                loadStats()
            }
        }
    }

    fun processPayloadResult(result: GameSession, isGameBannerEnabled: Boolean, isProEnabled: Boolean) {
        updateState(
            screenState.value.copy(
                sessionId = result.id,
                quest = result.quest,
                type = result.quest.type,
                adsState = AdsState(isGameBannerEnabled, isProEnabled),
                isLoading = false,
                isError = false,
            ),
        )
    }

    fun processAnswerModeResult(result: AnswerMode) {
        updateState(screenState.value.copy(answerMode = result))
    }

    fun processError(error: Throwable) {
        handleError(error)
    }

    fun processLoadError(error: Throwable) {
        updateState(screenState.value.copy(isLoading = false, isError = true))
        handleError(error)
    }
}
