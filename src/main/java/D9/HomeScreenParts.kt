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
class A_2(private val viewModel: HomeViewModel, private val kind: Int) : (Any?) -> Any? {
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
class B_2(private val viewModel: HomeViewModel, private val kind: Int) : () -> Any? {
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
class G_2(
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
class H_2(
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

/** Snackbar effects: J_2 for the error toast, K_2 for the ad-unavailable notice. */
open class J_2(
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

class K_2(uiState: HomeUiState, snackbar: Q.F2_2, message: String, onDismiss: ja.a_2, continuation: Any?) :
    J_2(uiState, snackbar, message, onDismiss, continuation) {
    override fun shows(state: HomeUiState) = state.showAdUnavailable
}

/** Telegram effect: a pending link is opened, then cleared. */
class L_2(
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
object w_2 {
    @JvmStatic
    fun a(model: QuizModel, onStart: ja.c_2, onDismiss: ja.a_2, composer: T.o_2, changed: Int) {
        Text(model.name, composer)
        Button({ onStart(model); onDismiss() }, composer) { ButtonLabelContent.filledInstance(RowScope(), it, 0) }
    }

    @JvmStatic
    fun b(model: QuizModel, onPositive: ja.c_2, onDismiss: ja.a_2, composer: T.o_2, changed: Int) {
        Text(model.name, composer)
        Button({ onPositive(model); onDismiss() }, composer) { ButtonLabelContent.filledInstance(RowScope(), it, 0) }
        Button({ onDismiss() }, composer) { ButtonLabelContent.outlinedInstance(RowScope(), it, 0) }
    }

    @JvmStatic
    fun c(dialog: LinkInfo, onPositive: ja.c_2, onNegative: ja.a_2, onDismiss: ja.a_2, composer: T.o_2, changed: Int) {
        Text(dialog.title, composer)
        Text(dialog.message, composer)
        Button({ MultiActionLambda(onPositive, dialog, onDismiss, 0)() }, composer) { TextButtonContent(dialog, 0)(RowScope(), it, 0) }
        Button({ onNegative() }, composer) { TextButtonContent(dialog, 1)(RowScope(), it, 0) }
    }
}

// Restart lambdas of NavigationEffect, ModeScreen and MainContent.
class m_2(
    private val a: HomeNavigation?,
    private val b: NavigateAction?,
    private val c: NavigateAction?,
    private val d: ja.a_2,
    private val e: Int,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? = UiHelpers.NavigationEffect(a, b, c, d, composer as T.o_2, e or 1)
}

class D_2(
    private val a: List<TitleResource>,
    private val b: TitleResource,
    private val c: List<*>,
    private val d: ja.c_2,
    private val e: ja.c_2,
    private val f: ja.c_2,
    private val g: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? = UiHelpers.ModeScreen(a, b, c, d, e, f, composer as T.o_2, g or 1)
}

@Suppress("UNCHECKED_CAST")
class C_2(private vararg val a: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? = UiHelpers.MainContent(
        a[0] as HomeUiState, a[1] as Q.F2_2, a[2] as ja.c_2, a[3] as ja.c_2, a[4] as ja.c_2, a[5] as ja.a_2, a[6] as ja.a_2,
        a[7] as ja.c_2, a[8] as ja.a_2, a[9] as NavigateAction?, a[10] as NavigateAction?, a[11] as ja.a_2, a[12] as ja.a_2,
        a[13] as UrlIntentLauncher?, a[14] as ja.c_2, a[15] as ja.a_2, a[16] as ja.a_2, a[17] as ja.a_2, a[18] as ja.c_2,
        a[19] as ja.c_2, a[20] as ja.a_2, a[21] as ja.c_2, composer as T.o_2, a[22] as Int or 1, a[23] as Int, a[24] as Int,
    )
}
