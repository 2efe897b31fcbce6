package D9

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.quiz.main.*
import app.settings.ButtonLabelContent
import app.ui.util.UiHelpers

// The main screen's navigation key.
typealias Z_2 = HomeNavigation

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
    private val modes: List<R7.a_2>,
    private val onTabChanged: (Any?) -> Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        titles.forEachIndexed { index, title ->
            Button({ onTabChanged(modes[index]) }, composer as Composer) { Text(title, it) }
        }
        return Unit
    }
}

/** Navigation effect: sections and games go through divView (navigate-to; divViewState opens settings). */
class H_2(
    private val key: Z_2?,
    private val divViewState: F0.q_2?,
    private val divView: F0.q_2?,
    private val onNavigationHandled: () -> Any?,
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
    private val uiState: b0_2,
    private val snackbar: SnackbarHostState,
    private val message: String,
    private val onDismiss: () -> Any?,
    continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    open fun shows(state: b0_2) = state.showErrorToast

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (shows(uiState)) {
            snackbar.showSnackbar(message)
            onDismiss()
        }
        return Unit
    }
}

class K_2(uiState: b0_2, snackbar: SnackbarHostState, message: String, onDismiss: () -> Any?, continuation: Any?) :
    J_2(uiState, snackbar, message, onDismiss, continuation) {
    override fun shows(state: b0_2) = state.showAdUnavailable
}

/** Telegram effect: a pending link is opened, then cleared. */
class L_2(
    private val uiState: b0_2,
    private val urlLauncher: w9.G_2?,
    private val onTelegramHandled: () -> Any?,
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
    fun a(model: QuizModel, onStart: (Any?) -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) {
        Text(model.name, composer)
        Button({ onStart(model); onDismiss() }, composer) { ButtonLabelContent.filledInstance(RowScope(), it, 0) }
    }

    @JvmStatic
    fun b(model: QuizModel, onPositive: (Any?) -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) {
        Text(model.name, composer)
        Button({ onPositive(model); onDismiss() }, composer) { ButtonLabelContent.filledInstance(RowScope(), it, 0) }
        Button({ onDismiss() }, composer) { ButtonLabelContent.outlinedInstance(RowScope(), it, 0) }
    }

    @JvmStatic
    fun c(dialog: LinkInfo, onPositive: (Any?) -> Any?, onNegative: () -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) {
        Text(dialog.title, composer)
        Text(dialog.message, composer)
        Button({ MultiActionLambda(onPositive, dialog, onDismiss, 0)() }, composer) { TextButtonContent(dialog, 0)(RowScope(), it, 0) }
        Button({ onNegative() }, composer) { TextButtonContent(dialog, 1)(RowScope(), it, 0) }
    }
}

// Restart lambdas of NavigationEffect, ModeScreen and MainContent.
class m_2(
    private val a: Z_2?,
    private val b: F0.q_2?,
    private val c: F0.q_2?,
    private val d: () -> Any?,
    private val e: Int,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? = UiHelpers.NavigationEffect(a, b, c, d, composer as Composer, e or 1)
}

class D_2(
    private val a: List<R7.a_2>,
    private val b: R7.a_2,
    private val c: List<*>,
    private val d: (Any?) -> Any?,
    private val e: (Any?) -> Any?,
    private val f: (Any?) -> Any?,
    private val g: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? = UiHelpers.ModeScreen(a, b, c, d, e, f, composer as Composer, g or 1)
}

@Suppress("UNCHECKED_CAST")
class C_2(private vararg val a: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? = UiHelpers.MainContent(
        a[0] as b0_2, a[1] as SnackbarHostState, a[2] as (Any?) -> Any?, a[3] as (Any?) -> Any?, a[4] as (Any?) -> Any?, a[5] as () -> Any?, a[6] as () -> Any?,
        a[7] as (Any?) -> Any?, a[8] as () -> Any?, a[9] as F0.q_2?, a[10] as F0.q_2?, a[11] as () -> Any?, a[12] as () -> Any?,
        a[13] as w9.G_2?, a[14] as (Any?) -> Any?, a[15] as () -> Any?, a[16] as () -> Any?, a[17] as () -> Any?, a[18] as (Any?) -> Any?,
        a[19] as (Any?) -> Any?, a[20] as () -> Any?, a[21] as (Any?) -> Any?, composer as Composer, a[22] as Int or 1, a[23] as Int, a[24] as Int,
    )
}
