/*
 * Holds the home screen's immutable state and the small types it refers to: categories and titles,
 * ad load steps, theme rows, dialogs and navigation targets. A change is made by copying the whole
 * state, so every field is set on each copy.
 */
package app.quiz.main

import com.cyravel.quiz.domain.api.model.payload.GamePayload
import com.cyravel.quiz.domain.api.payload.SectionPayload

data class HomeUiState(
    val category: GameCategory,
    val selectedTitle: TitleResource,
    val categories: List<TitleResource>,
    val extraIcons: List<QuizModel>,
    val showAd: Boolean,
    val showTelegram: Boolean,
    val isError: Boolean,
    val isLoading: Boolean,
    val completedModel: QuizModel?,
    val dialog: LinkInfo?,
    val pendingModel: QuizModel?,
    val message: QuizModel?,
    val infoText: String,
    val showErrorToast: Boolean,
    val navigation: HomeNavigation?,
    val adState: LoadState?,
    val adUnitId: String?,
    val showAdUnavailable: Boolean,
)

/**
 * Constant names must match TitleResource, because CategoryMapper maps one to the other with
 * valueOf by name.
 */
enum class GameCategory { ARCADE, TRAIN, ERROR, FAVORITE, NONE }

enum class TitleResource { ARCADE, TRAIN, ERROR, FAVORITE, NONE }

/** EMPTY tags the ad dialog, LOADED the Telegram dialog. */
enum class DataState { EMPTY, LOADED }

enum class LoadState { LOAD_AD, NOT_LOADED, IS_LOADED, SHOW_AD }

/** A theme row of the home list. progress is 0..100. */
data class QuizModel(
    val id: Int,
    val themeId: Int,
    val name: String,
    val progress: Int,
)

/** A dialog: text and icon are the confirm and dismiss button labels. */
data class LinkInfo(
    val title: String,
    val message: String,
    val text: String,
    val icon: String,
    val state: DataState,
    val game: QuizModel,
)

/**
 * Where the home screen goes next: a theme section or a game, each carrying its payload.
 */
sealed interface HomeNavigation

data class NavigateToSection(val payload: SectionPayload) : HomeNavigation

data class NavigateToGame(val payload: GamePayload) : HomeNavigation

/**
 * Kept in RecordController's copy-on-write list, which can be changed while it is being iterated.
 */
interface RecordListener {
    fun reload()

    fun unregister()
}
