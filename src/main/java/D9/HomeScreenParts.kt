package D9

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import app.quiz.main.*
import app.settings.ButtonLabelContent
import app.ui.actions.NavigateAction
import app.ui.intent.UrlIntentLauncher
import app.ui.util.UiHelpers

/** A main-screen callback with an argument: kind picks the home action it sends. */
class HomeArgCallback(private val viewModel: HomeViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        viewModel.onAction(
            when (kind) {
                0 -> ActionShowMessage(arg as QuizModel)
                1 -> ActionSelectCategory(arg as TitleResource)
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
    private val onTabChanged: ja.c_2,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        titles.forEachIndexed { index, title ->
            Button({ onTabChanged(modes[index]) }, composer as T.o_2) { Text(title, it) }
        }
        return Unit
    }
}

/** Navigation effect: sections and games go through divView (navigate-to; divViewState opens settings). */
class NavigationLaunchedEffect(
    private val key: HomeNavigation?,
    private val divViewState: NavigateAction?,
    private val divView: NavigateAction?,
    private val onNavigationHandled: ja.a_2,
    continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        when (key) {
            null -> return Unit
            is NavigateToSection -> divView?.invoke(key.payload)
            is NavigateToGame -> divView?.invoke(key.payload)
        }
        onNavigationHandled()
        return Unit
    }
}

/** Snackbar effects: ErrorSnackbarEffect for the error toast, AdUnavailableSnackbarEffect for the ad-unavailable notice. */
open class ErrorSnackbarEffect(
    private val uiState: HomeUiState,
    private val snackbar: Q.F2_2,
    private val message: String,
    private val onDismiss: ja.a_2,
    continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    open fun shows(state: HomeUiState) = state.showErrorToast

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (shows(uiState)) {
            snackbar.showSnackbar(message)
            onDismiss()
        }
        return Unit
    }
}

class AdUnavailableSnackbarEffect(uiState: HomeUiState, snackbar: Q.F2_2, message: String, onDismiss: ja.a_2, continuation: Any?) :
    ErrorSnackbarEffect(uiState, snackbar, message, onDismiss, continuation) {
    override fun shows(state: HomeUiState) = state.showAdUnavailable
}

/** Telegram effect: a pending link is opened, then cleared. */
class TelegramLinkEffect(
    private val uiState: HomeUiState,
    private val urlLauncher: UrlIntentLauncher?,
    private val onTelegramHandled: ja.a_2,
    continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (uiState.infoText.isNotEmpty()) {
            urlLauncher?.invoke(uiState.infoText)
            onTelegramHandled()
        }
        return Unit
    }
}

/** The main screen's dialogs: a theme's info, the completed-theme dialog and the ad/Telegram dialog. */
object HomeDialogs {
    @JvmStatic
    fun InfoDialog(model: QuizModel, onStart: ja.c_2, onDismiss: ja.a_2, composer: T.o_2, changed: Int) {
        Text(model.name, composer)
        Button({ onStart(model); onDismiss() }, composer) { ButtonLabelContent.filledInstance(RowScope(), it, 0) }
    }

    @JvmStatic
    fun ResetDialog(model: QuizModel, onPositive: ja.c_2, onDismiss: ja.a_2, composer: T.o_2, changed: Int) {
        Text(model.name, composer)
        Button({ onPositive(model); onDismiss() }, composer) { ButtonLabelContent.filledInstance(RowScope(), it, 0) }
        Button({ onDismiss() }, composer) { ButtonLabelContent.outlinedInstance(RowScope(), it, 0) }
    }

    @JvmStatic
    fun RewardDialog(dialog: LinkInfo, onPositive: ja.c_2, onNegative: ja.a_2, onDismiss: ja.a_2, composer: T.o_2, changed: Int) {
        Text(dialog.title, composer)
        Text(dialog.message, composer)
        Button({ MultiActionLambda(onPositive, dialog, onDismiss, 0)() }, composer) { TextButtonContent(dialog, 0)(RowScope(), it, 0) }
        Button({ onNegative() }, composer) { TextButtonContent(dialog, 1)(RowScope(), it, 0) }
    }
}

// Restart lambdas of NavigationEffect, ModeScreen and MainContent.
class NavigationEffectRestart(
    private val key: HomeNavigation?,
    private val divViewState: NavigateAction?,
    private val divView: NavigateAction?,
    private val onNavigationHandled: ja.a_2,
    private val changed: Int,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? =
        UiHelpers.NavigationEffect(key, divViewState, divView, onNavigationHandled, composer as T.o_2, changed or 1)
}

class ModeScreenRestart(
    private val modes: List<TitleResource>,
    private val selectedMode: TitleResource,
    private val items: List<*>,
    private val onTabChanged: ja.c_2,
    private val onStartClicked: ja.c_2,
    private val onInfoClicked: ja.c_2,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? =
        UiHelpers.ModeScreen(modes, selectedMode, items, onTabChanged, onStartClicked, onInfoClicked, composer as T.o_2, changed or 1)
}

@Suppress("UNCHECKED_CAST")
class MainContentRestart(private vararg val args: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? = UiHelpers.MainContent(
        args[0] as HomeUiState, args[1] as Q.F2_2, args[2] as ja.c_2, args[3] as ja.c_2, args[4] as ja.c_2, args[5] as ja.a_2, args[6] as ja.a_2,
        args[7] as ja.c_2, args[8] as ja.a_2, args[9] as NavigateAction?, args[10] as NavigateAction?, args[11] as ja.a_2, args[12] as ja.a_2,
        args[13] as UrlIntentLauncher?, args[14] as ja.c_2, args[15] as ja.a_2, args[16] as ja.a_2, args[17] as ja.a_2, args[18] as ja.c_2,
        args[19] as ja.c_2, args[20] as ja.a_2, args[21] as ja.c_2, composer as T.o_2, args[22] as Int or 1, args[23] as Int, args[24] as Int,
    )
}
