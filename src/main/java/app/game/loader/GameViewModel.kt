/*
 * Drives a game screen through GameAction values. onAction updates GameState and launches loading
 * coroutines in the base class's scope; the process methods write load results and errors back
 * into the state. Every change goes through updateState with a copied state. An answer is scored
 * against the current quest's trueAnswer and appended to answers, and the next quest is loaded
 * while fewer answers than total exist. For that reason processPayloadResult must set sessionId
 * and total before answers arrive.
 */
package app.game.loader

import ads.AdsState
import app.dispatchers.DispatchersProvider
import app.model.Quest
import app.model.QuestType
import app.quiz.main.FeatureFlags
import app.quiz.mapper.UiStateMapper
import app.remoteconfig.LinkProvider
import base.BaseViewModel
import com.cyravel.quiz.domain.api.model.payload.GameEndPayload
import com.cyravel.quiz.domain.api.model.payload.GamePayload
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import result.GameResultModel
import state.ResultUiState

/** Shown once the train check has run. */
internal const val ScreenHint = true

/**
 * With the default total of 0, an answer never loads a next quest until processPayloadResult sets
 * the session's total.
 */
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
    val total: Int = 0,
    // Right (true) or wrong, one per answered quest.
    val answers: List<Boolean> = emptyList(),
    val result: GameResultModel? = null,
    val share: ResultUiState? = null,
)

/**
 * AdsBannerState carries the pro banner and an optional ad unit; ProBannerState carries the pro
 * banner alone.
 */
internal sealed interface BannerState

internal data class AdsBannerState(val proBanner: String, val adBanner: String?) : BannerState

internal data class ProBannerState(val proBanner: String) : BannerState

internal sealed interface GameAction {
    data class Start(val payload: GamePayload) : GameAction
    data class SelectAnswerMode(val answerModeId: Int) : GameAction
    data class Answer(val option: String) : GameAction
    data object Finish : GameAction
    data class ShowResult(val payload: GameEndPayload) : GameAction
}

/**
 * Starts from an empty state: no payload or session, both ad flags false, and neither loading nor
 * failed.
 */
internal class GameViewModel(
    val gameInteractor: GameInteractor,
    val featureManager: FeatureFlags,
    val proBannerProvider: GameBanners,
    val adsProvider: GameBanners,
    logger: AppLogger,
    dispatchersProvider: DispatchersProvider,
    val mapper: UiStateMapper,
    val linkProvider: LinkProvider,
) : BaseViewModel<GameState, GameAction>(
    logger,
    dispatchersProvider,
    GameState(null, null, null, null, null, AdsState(), null, false, false, false),
) {
    /**
     * The methods below read screenState.value as the latest state and copy it, so each update
     * builds on the previous one.
     */
    val screenState get() = state

    override fun onAction(action: GameAction) {
        when (action) {
            is GameAction.Start -> {
                // One view model plays every game: nothing of the last one stays shown.
                updateState(GameState(action.payload, null, null, null, null, AdsState(), null, true, false, false))
                // Launched after the fresh state with isLoading true is in place.
                scope.launch { loadGameAds() }
            }

            is GameAction.Answer -> {
                val state = screenState.value
                // Right only on an exact, case-sensitive match: answering "Paris" when trueAnswer
                // is "Paris" appends true. With no quest loaded, any option counts as wrong.
                val answers = state.answers + (action.option == state.quest?.trueAnswer)
                // Clears answerMode so the previous quest's choices are not shown with the next
                // one.
                updateState(state.copy(answerMode = null, answers = answers))
                // answers.size is the index of the next quest. With total 10, the third answer
                // loads index 3; after the tenth, 10 < 10 is false and nothing more loads.
                if (answers.size < state.total) scope.launch { loadNextQuest(answers.size) }
            }

            is GameAction.SelectAnswerMode -> scope.launch { loadAnswerMode(action.answerModeId) }

            GameAction.Finish -> scope.launch {
                // checkTrain and loadStats run one after the other in the same coroutine.
                checkTrain()
                loadStats()
            }

            is GameAction.ShowResult -> scope.launch {
                try {
                    // The theme title is read on the io dispatcher.
                    val title = withContext(gameInteractor.dispatchersProvider.io) { gameInteractor.getThemeTitle() }
                    updateState(
                        screenState.value.copy(
                            result = mapper.createResultModel(action.payload, title, false),
                            share = mapper.applyShareState(ResultUiState(), linkProvider.getGameEndShare()),
                        ),
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine stops; only other failures reach
                    // processError.
                    throw e
                } catch (t: Throwable) {
                    // processError leaves isLoading and isError as they are; only processLoadError
                    // marks the screen failed.
                    processError(t)
                }
            }
        }
    }

    private suspend fun loadNextQuest(index: Int) {
        try {
            // Before any session is set, sessionId!! throws NullPointerException, which the catch
            // below passes to processError.
            val sessionId = screenState.value.sessionId!!
            val quest = withContext(gameInteractor.dispatchersProvider.io) { gameInteractor.nextQuest(sessionId, index) }
            // type is taken from the loaded quest, so the answer input follows each quest's own
            // type.
            updateState(screenState.value.copy(quest = quest, type = quest.type))
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            processError(t)
        }
    }

    /**
     * Moves the screen from loading to playing. It stores the session id, its first quest, its
     * total and both ad flags, and clears isLoading and isError; answers are left as Start reset
     * them.
     */
    fun processPayloadResult(result: GameSession, isGameBannerEnabled: Boolean, isProEnabled: Boolean) {
        updateState(
            screenState.value.copy(
                sessionId = result.id,
                quest = result.quest,
                type = result.quest.type,
                total = result.total,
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
        // Unlike processError, it ends loading and sets isError before handing the error to the
        // base class.
        updateState(screenState.value.copy(isLoading = false, isError = true))
        handleError(error)
    }
}
