/*
 * Drives the home screen: it holds a HomeUiState, loads the quiz list for the chosen category, and
 * turns HomeAction events into state changes that the UI reads and later clears with acknowledging
 * actions. Loading runs startLoading, then loadGames, then updateGames or onLoadError, and only
 * the newest load is kept alive. Opening a game under the TRAIN title may first go through a
 * completion notice, a reward-ad dialog or a subscription dialog. The reward-ad flow moves adState
 * from LOAD_AD to IS_LOADED to SHOW_AD and back to NOT_LOADED, and the chosen game waits in
 * pendingModel until the ad is done. The view model registers itself with recordController when it
 * is created, and unregister removes it.
 */
package app.quiz.main

import M2.n_2
import android.content.Context
import app.data.DataHolder
import app.dispatchers.DispatchersProvider
import app.remoteconfig.LinkProvider
import app.support.ServiceHolder
import base.BaseViewModel
import com.cyravel.quiz.R
import com.cyravel.quiz.domain.api.model.payload.GamePayload
import com.cyravel.quiz.domain.api.payload.SectionPayload
import contentdata.ThemeSource
import core.PreferencesSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger

class HomeViewModel(
    private val modelRefresher: ThemeInteractor,
    private val featureFlags: FeatureFlags,
    internal val remoteConfigRepository: LinkProvider,
    internal val settingsStore: DataHolder,
    private val sessionStore: n_2,
    private val resourcesProvider: ServiceHolder,
    private val recordController: RecordController,
    private val quizRepository: CategoryMapper,
    private val sectionMapper: SectionMapper,
    private val modelMapper: ModelMapper,
    private val stringResources: FeedbackHelper,
    dispatchersProvider: DispatchersProvider,
    logger: AppLogger,
    private val adsController: ThemeSource,
) : BaseViewModel<HomeUiState, HomeAction>(
    logger,
    dispatchersProvider,
    initState = HomeUiState(
        category = GameCategory.ARCADE,
        selectedTitle = TitleResource.ARCADE,
        categories = listOf(
            TitleResource.ARCADE,
            TitleResource.TRAIN,
        ),
        extraIcons = emptyList(),
        showAd = false,
        showTelegram = false,
        isError = false,
        isLoading = false,
        completedModel = null,
        dialog = null,
        pendingModel = null,
        message = null,
        infoText = "",
        showErrorToast = false,
        navigation = null,
        adState = null,
        adUnitId = null,
        showAdUnavailable = false,
    ),
), RecordListener {

    /**
     * Holds the latest loading coroutine. startLoading cancels it before launching a new one, so a
     * result for an older category cannot overwrite a newer one.
     */
    private var pendingJob: Job? = null

    /**
     * Registering makes this view model a listener of recordController until unregister runs. The
     * first reload takes showAd and showTelegram from the initial state, and both are false there.
     */
    init {
        recordController.list += this
        scope.launch {
            reload()
        }
    }

    /**
     * Reloads the current category and keeps the ad and subscription flags from the last
     * successful load.
     */
    override fun reload() {
        startLoading(uiState.value.showAd, uiState.value.showTelegram)
    }

    override fun unregister() {
        recordController.list -= this
    }

    override fun onAction(action: HomeAction) {
        when (action) {
            is ActionShowMessage -> {
                updateState {
                    copy(
                        message = action.text,
                    )
                }
            }

            is ActionSelectCategory -> {
                val category = when (action.model) {
                    TitleResource.ARCADE -> GameCategory.ARCADE
                    TitleResource.TRAIN -> GameCategory.TRAIN
                    TitleResource.ERROR -> GameCategory.ERROR
                    TitleResource.FAVORITE -> GameCategory.FAVORITE
                    TitleResource.NONE -> GameCategory.NONE
                }

                // Picking the category that is already active does nothing, so repeated taps start
                // no reload. The state update comes first because loadGames reads the category
                // from uiState.
                if (uiState.value.category != category) {
                    updateState {
                        copy(
                            category = category,
                            selectedTitle = action.model,
                        )
                    }
                    startLoading(uiState.value.showAd, uiState.value.showTelegram)
                }
            }

            ActionDialogDismissed -> {
                updateState {
                    copy(
                        dialog = null,
                    )
                }
            }

            is ActionNone -> Unit

            is ActionAdResult -> {
                when (action.result.state) {
                    // EMPTY is the ad path. If an ad is already loaded, the game waits in
                    // pendingModel while SHOW_AD asks for the ad, and ActionStateChanged opens it
                    // afterwards. If no ad is loaded, the user is told the ad is unavailable and
                    // the game opens at once.
                    DataState.EMPTY -> when (uiState.value.adState) {
                        LoadState.IS_LOADED -> {
                            updateState {
                                copy(pendingModel = action.result.game, adState = LoadState.SHOW_AD)
                            }
                        }

                        else -> {
                            updateState {
                                copy(
                                    showAdUnavailable = true,
                                )
                            }
                            openGame(action.result.game)
                        }
                    }

                    DataState.LOADED -> {
                        // LOADED is handed to TelegramConfirmJob in a new coroutine on the view
                        // model's scope.
                        scope.launch {
                            TelegramConfirmJob(this@HomeViewModel).invoke(this)
                        }
                    }
                }
            }

            ActionMenuClick -> {
                // Starts a reward-ad load only when the last load turned ads on.
                showRewardAd(uiState.value.showAd)
            }

            is ActionRewardFailed -> {
                onRewardFailed(action.error)
            }

            is ActionRewardLoaded -> {
                onRewardFailed(action.error)
            }

            ActionCloseBanner -> {
                updateState {
                    copy(
                        adState = LoadState.NOT_LOADED,
                    )
                }
            }

            is ActionOpenGame -> {
                // Only the TRAIN title has gates. They are checked in this order and the first
                // match returns. For example, a model with progress 100 shows the completion
                // notice even when showAd is true, so no ad dialog appears.
                val model = action.model
                when (uiState.value.selectedTitle) {
                    TitleResource.TRAIN -> {
                        if (model.progress == 100) {
                            updateState { copy(completedModel = model) }
                            return
                        }

                        if (uiState.value.showAd) {
                            // The dialog carries DataState.EMPTY and the model. EMPTY is the same
                            // state value that selects the ad branch of ActionAdResult.
                            val context: Context = modelMapper.context
                            val dialog = LinkInfo(
                                context.getString(R.string.dialog_ad_title),
                                context.getString(R.string.dialog_ad_message),
                                context.getString(R.string.dialog_ad_confirm),
                                context.getString(R.string.dialog_ad_cancel),
                                DataState.EMPTY,
                                model,
                            )
                            updateState { copy(dialog = dialog) }
                            return
                        }

                        // The subscription dialog shows only when the flag is on and the stored
                        // preference is not true yet. A missing key reads as false.
                        if (uiState.value.showTelegram &&
                            !(settingsStore.arg0 as PreferencesSource).getPreferences()
                                .getBoolean("com.cyravel.quiz.PREF_TELEGRAM_SUBSCRIPTION", false)
                        ) {
                            scope.launch {
                                ModelRefreshJob(this@HomeViewModel, model).invoke(this)
                            }
                            return
                        }

                        openGame(model)
                    }

                    else -> {
                        openGame(model)
                    }
                }
            }

            is ActionStateChanged -> {
                // Opens the game that was parked while the rewarded ad was shown, then clears it
                // and the shown ad's state. Nothing opens if none is parked.
                uiState.value.pendingModel?.let {
                    openGame(it)
                }
                updateState { copy(pendingModel = null, adState = LoadState.NOT_LOADED) }
            }

            // One acknowledgement clears both the error toast and the ad-unavailable toast.
            ActionToastShown -> {
                updateState {
                    copy(
                        showErrorToast = false,
                        showAdUnavailable = false,
                    )
                }
            }

            ActionClearError -> {
                updateState {
                    copy(
                        message = null,
                    )
                }
            }

            ActionProgressDialogDismissed -> {
                updateState {
                    copy(
                        completedModel = null,
                    )
                }
            }

            ActionDialogCancelled -> {
                updateState {
                    copy(
                        dialog = null,
                    )
                }
            }

            // Setting navigation back to null means the same target is not read again.
            ActionNavigationHandled -> {
                updateState {
                    copy(
                        navigation = null,
                    )
                }
            }

            ActionTextCleared -> {
                updateState {
                    copy(
                        infoText = "",
                    )
                }
            }

            // IS_LOADED is the state the EMPTY ad-result branch checks before it asks to show the
            // ad.
            ActionAdLoaded -> {
                updateState {
                    copy(
                        adState = LoadState.IS_LOADED,
                    )
                }
            }
        }
    }

    /**
     * Does nothing when enabled is false. Otherwise it requests LOAD_AD with the unit id from
     * adsController, and CoinTransferAction needs that id to be non-null when it handles LOAD_AD.
     */
    fun showRewardAd(enabled: Boolean) {
        if (enabled) {
            updateState {
                copy(
                    adState = LoadState.LOAD_AD,
                    adUnitId = adsController.getUrl(),
                )
            }
        }
    }

    /**
     * Marks the screen as loading with an empty list before the coroutine starts, so no stale
     * items show under a new category.
     */
    fun startLoading(showAd: Boolean, telegram: Boolean) {
        updateState {
            copy(
                extraIcons = emptyList(),
                isError = false,
                isLoading = true,
            )
        }

        pendingJob?.cancel()
        pendingJob = scope.launch {
            loadGames(
                showAd = showAd,
                telegram = telegram,
            )
        }
    }

    /**
     * Reads the category once at the start, loads its themes on the IO dispatcher, maps each one
     * through sectionMapper and publishes the list. updateGames stores the ad and subscription
     * flags passed in here, and later reloads reuse them.
     */
    private suspend fun loadGames(showAd: Boolean, telegram: Boolean) {
        try {
            val category = uiState.value.category
            val themes = withContext(modelRefresher.dispatchersProvider.io) {
                modelRefresher.loadThemes(category)
            }

            val models = themes.map {
                sectionMapper.map(it)
            }

            updateGames(
                models = models,
                showAd = showAd,
                telegram = telegram,
            )
        } catch (e: CancellationException) {
            // Cancellation caused by startLoading is rethrown, so a load that was replaced is not
            // reported as an error.
            throw e
        } catch (e: Throwable) {
            onLoadError(e)
        }
    }

    /**
     * Logs only when an error is given, but always resets adState to NOT_LOADED.
     */
    private fun onRewardFailed(error: AdError?) {
        error?.let {
            logger.log("ThemeViewModel", "Reward ad is failed: $error")
        }
        updateState {
            copy(
                adState = LoadState.NOT_LOADED,
            )
        }
    }

    /**
     * Empties the list, stops loading and raises the error toast, then passes the throwable to
     * handleError.
     */
    private fun onLoadError(e: Throwable) {
        updateState {
            copy(
                extraIcons = emptyList(),
                isError = true,
                isLoading = false,
                showErrorToast = true,
            )
        }
        handleError(e)
    }

    private fun updateGames(
        models: List<QuizModel>,
        showAd: Boolean,
        telegram: Boolean,
    ) {
        // Inside copy, category is the state's current category, so the selected title is
        // recomputed from it.
        updateState {
            copy(
                selectedTitle = quizRepository.mapToTitle(category),
                extraIcons = models,
                showAd = showAd,
                showTelegram = telegram,
                isError = false,
                isLoading = false,
            )
        }
    }

    /**
     * Builds the navigation target from the selected title, not from the category. ARCADE goes to
     * a section by id and name, and TRAIN goes to a game with the model's id, its themeId and the
     * current category. ERROR, FAVORITE and NONE set no navigation.
     */
    private fun openGame(section: QuizModel) {
        val state = uiState.value

        when (state.selectedTitle) {
            TitleResource.ARCADE -> {
                updateState {
                    copy(
                        navigation = NavigateToSection(
                            SectionPayload(section.id, section.name),
                        ),
                    )
                }
            }

            TitleResource.TRAIN -> {
                updateState {
                    copy(
                        navigation = NavigateToGame(
                            GamePayload(section.id, section.themeId, 4, 0, state.category),
                        ),
                    )
                }
            }

            else -> Unit
        }
    }
}
