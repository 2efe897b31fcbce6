/*
 * Builds the main screen's callbacks, effects and dialogs. The callback classes turn UI events
 * into HomeAction values for HomeViewModel.onAction, with an integer kind choosing the action. The
 * effect classes check a HomeUiState field or a HomeNavigation key, run one side effect, then call
 * a handler so the pending value can be cleared. The dialogs draw text and buttons whose clicks
 * run the given handler before onDismiss. The restart classes store a composable's arguments and
 * call it again through UiHelpers.
 */
package D9

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.quiz.main.*
import app.settings.ButtonLabelContent
import app.ui.actions.NavigateAction
import app.ui.intent.UrlIntentLauncher
import app.ui.util.UiHelpers

/** A main-screen callback with an argument: kind picks the home action it sends. */
class HomeArgCallback(private val viewModel: HomeViewModel, private val kind: Int) : (Any?) -> Any? {
    /**
     * Each kind casts arg to its own type, so kind 1 given a QuizModel throws ClassCastException.
     * Kinds 5 and 7 use a hard cast that still accepts null. Kind 6, any kind above 7 and any
     * negative kind use a safe cast, so a wrong type becomes ActionRewardLoaded(null).
     */
    override fun invoke(arg: Any?): Any? {
        viewModel.onAction(
            when (kind) {
                0 -> ActionShowMessage(arg as QuizModel)
                1 -> ActionSelectCategory(arg as TitleResource)
                // Kind 2 ignores arg entirely.
                2 -> ActionNone
                3 -> ActionAdResult(arg as LinkInfo)
                4 -> ActionOpenGame(arg as QuizModel)
                5, 7 -> ActionRewardFailed(arg as AdError?)
                else -> ActionRewardLoaded(arg as? AdError)
            },
        )
        return Unit
    }
}

/** A main-screen callback without an argument. */
class HomeCallback(private val viewModel: HomeViewModel, private val kind: Int) : () -> Any? {
    /**
     * Kinds 0 to 7 each send one fixed action; any other kind, negatives included, sends
     * ActionStateChanged.
     */
    override fun invoke(): Any? {
        viewModel.onAction(
            when (kind) {
                0 -> ActionToastShown
                1 -> ActionClearError
                2 -> ActionProgressDialogDismissed
                3 -> ActionNavigationHandled
                4 -> ActionTextCleared
                5 -> ActionDialogCancelled
                6 -> ActionDialogDismissed
                7 -> ActionAdLoaded
                else -> ActionStateChanged
            },
        )
        return Unit
    }
}

/** ModeTabs' tabs: one per title; a click selects its mode. */
class ModeTabsContent(
    private val titles: List<String>,
    private val selectedIndex: Int,
    private val modes: List<TitleResource>,
    private val onTabChanged: (Any?) -> Any?,
) : (Any?, Any?) -> Any? {
    /**
     * Titles and modes are paired by position: the tab at index 2 selects modes[2]. The lookup
     * happens only at click time, so modes needs an entry for every title, or that click throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        titles.forEachIndexed { index, title ->
            Button({ onTabChanged(modes[index]) }, composer as Composer) { Text(title, it) }
        }
        return Unit
    }
}

/** Navigation effect: sections and games go through divView (navigate-to; divViewState opens settings). */
class NavigationLaunchedEffect(
    private val key: HomeNavigation?,
    private val divViewState: NavigateAction?,
    private val divView: NavigateAction?,
    private val onNavigationHandled: () -> Any?,
    continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        when (key) {
            // With no pending navigation it returns before onNavigationHandled, so nothing is
            // reported handled.
            null -> return Unit
            is NavigateToSection -> divView?.invoke(key.payload)
            is NavigateToGame -> divView?.invoke(key.payload)
        }
        // Reached for both destinations even when divView is null, so the key is reported handled
        // whether or not a navigation ran.
        onNavigationHandled()
        return Unit
    }
}

/** Snackbar effects: ErrorSnackbarEffect for the error toast, AdUnavailableSnackbarEffect for the ad-unavailable notice. */
open class ErrorSnackbarEffect(
    private val uiState: HomeUiState,
    private val snackbar: SnackbarHostState,
    private val message: String,
    private val onDismiss: () -> Any?,
    continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Open so AdUnavailableSnackbarEffect can test another flag while reusing the
     * show-then-dismiss steps.
     */
    open fun shows(state: HomeUiState) = state.showErrorToast

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (shows(uiState)) {
            snackbar.showSnackbar(message)
            // Runs only after the snackbar call, so the flag is cleared once its message has been
            // shown.
            onDismiss()
        }
        return Unit
    }
}

class AdUnavailableSnackbarEffect(uiState: HomeUiState, snackbar: SnackbarHostState, message: String, onDismiss: () -> Any?, continuation: Any?) :
    ErrorSnackbarEffect(uiState, snackbar, message, onDismiss, continuation) {
    /**
     * Same show-and-dismiss steps as the parent, gated on showAdUnavailable instead of
     * showErrorToast.
     */
    override fun shows(state: HomeUiState) = state.showAdUnavailable
}

/** Telegram effect: a pending link is opened, then cleared. */
class TelegramLinkEffect(
    private val uiState: HomeUiState,
    private val urlLauncher: UrlIntentLauncher?,
    private val onTelegramHandled: () -> Any?,
    continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // An empty infoText means no link is pending. The text itself is handed to the launcher as
        // the link.
        if (uiState.infoText.isNotEmpty()) {
            urlLauncher?.invoke(uiState.infoText)
            // Runs even when urlLauncher is null, so a pending link is then cleared without being
            // opened.
            onTelegramHandled()
        }
        return Unit
    }
}

/** The main screen's dialogs: a theme's info, the completed-theme dialog and the ad/Telegram dialog. */
object HomeDialogs {
    @JvmStatic
    fun InfoDialog(model: QuizModel, onStart: (Any?) -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) {
        Text(model.name, composer)
        // Starts the model's game first and then closes the dialog.
        Button({ onStart(model); onDismiss() }, composer) { ButtonLabelContent.filledInstance(RowScope(), it, 0) }
    }

    @JvmStatic
    fun ResetDialog(model: QuizModel, onPositive: (Any?) -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) {
        Text(model.name, composer)
        Button({ onPositive(model); onDismiss() }, composer) { ButtonLabelContent.filledInstance(RowScope(), it, 0) }
        // The outlined button only closes the dialog, while the filled one runs onPositive with
        // the model first.
        Button({ onDismiss() }, composer) { ButtonLabelContent.outlinedInstance(RowScope(), it, 0) }
    }

    @JvmStatic
    fun RewardDialog(dialog: LinkInfo, onPositive: (Any?) -> Any?, onNegative: () -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) {
        Text(dialog.title, composer)
        Text(dialog.message, composer)
        // At click time, builds a MultiActionLambda of kind 0 from onPositive, the dialog and
        // onDismiss, and runs it.
        Button({ MultiActionLambda(onPositive, dialog, onDismiss, 0)() }, composer) { TextButtonContent(dialog, 0)(RowScope(), it, 0) }
        // The negative button calls onNegative alone; onDismiss is not passed to it.
        Button({ onNegative() }, composer) { TextButtonContent(dialog, 1)(RowScope(), it, 0) }
    }
}

// Restart lambdas of NavigationEffect, ModeScreen and MainContent.
class NavigationEffectRestart(
    private val key: HomeNavigation?,
    private val divViewState: NavigateAction?,
    private val divView: NavigateAction?,
    private val onNavigationHandled: () -> Any?,
    private val changed: Int,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Passes changed with its lowest bit set, as the other restart lambdas do.
     */
    override fun invoke(composer: Any?, force: Any?): Any? =
        UiHelpers.NavigationEffect(key, divViewState, divView, onNavigationHandled, composer as Composer, changed or 1)
}

class ModeScreenRestart(
    private val modes: List<TitleResource>,
    private val selectedMode: TitleResource,
    private val items: List<*>,
    private val onTabChanged: (Any?) -> Any?,
    private val onStartClicked: (Any?) -> Any?,
    private val onInfoClicked: (Any?) -> Any?,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? =
        UiHelpers.ModeScreen(modes, selectedMode, items, onTabChanged, onStartClicked, onInfoClicked, composer as Composer, changed or 1)
}

/**
 * The function-type casts below cannot be checked at runtime because of erasure, so a lambda of
 * the wrong shape fails only when it is called.
 */
@Suppress("UNCHECKED_CAST")
class MainContentRestart(private vararg val args: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * args must hold 25 values in MainContent's order: indices 0 to 21 are its arguments and 22 to
     * 24 its three change-flag ints. A shorter array throws IndexOutOfBoundsException. Only
     * args[22] gets its lowest bit set, since the cast binds before the infix or.
     */
    override fun invoke(composer: Any?, force: Any?): Any? = UiHelpers.MainContent(
        args[0] as HomeUiState, args[1] as SnackbarHostState, args[2] as (Any?) -> Any?, args[3] as (Any?) -> Any?, args[4] as (Any?) -> Any?, args[5] as () -> Any?, args[6] as () -> Any?,
        args[7] as (Any?) -> Any?, args[8] as () -> Any?, args[9] as NavigateAction?, args[10] as NavigateAction?, args[11] as () -> Any?, args[12] as () -> Any?,
        args[13] as UrlIntentLauncher?, args[14] as (Any?) -> Any?, args[15] as () -> Any?, args[16] as () -> Any?, args[17] as () -> Any?, args[18] as (Any?) -> Any?,
        args[19] as (Any?) -> Any?, args[20] as () -> Any?, args[21] as (Any?) -> Any?, composer as Composer, args[22] as Int or 1, args[23] as Int, args[24] as Int,
    )
}
