/*
 * Adapts three navigation destinations to a four-argument composable callback and picks the screen
 * by kind: 0 shows QuestionCountOption, 1 shows MainScreen, and any other value shows EndScreen.
 * The four arguments arrive as the animated scope, the back-stack entry, the Composer and a
 * number, and only the Composer is passed on to the screen. The fields arg, first, second and
 * content hold different types for each kind. A lambda built with a given kind must therefore get
 * matching objects, or a cast throws ClassCastException when it is invoked.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.ui.actions.NavigateAction
import app.ui.callbacks.EndScreenAction
import app.ui.end.EndScreens
import app.ui.intent.MethodReferenceAction
import app.ui.intent.UrlIntentLauncher
import app.ui.model.BackAction
import app.ui.quiz.QuizScreens
import app.ui.util.UiHelpers

class ComposableLambda(
    private val arg: Any?,
    private val first: Function<*>,
    private val second: Function<*>,
    private val content: (Any?) -> Any?,
    private val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        when (kind) {
            0 -> {
                p1 as AnimatedContentScope // $this$composable
                p2 as NavBackStackEntry // it
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // The fields are not in call order here: second becomes the back action and
                // content becomes the navigate-up action.
                val onNavigateBack = second as BackAction
                val onNavigateUp = content as NavigateAction
                val onNavigate = first as MethodReferenceAction
                // Every screen call gets null as its first argument and 0 as its last; here first
                // fills the navigate slot, while in kind 1 it fills the settings slot.
                QuizScreens.QuestionCountOption(
                    null,
                    arg as SnackbarHostState,
                    onNavigate,
                    onNavigateBack,
                    onNavigateUp,
                    composer,
                    0
                )
                return Unit
            }

            1 -> {
                p1 as AnimatedContentScope // $this$composable
                p2 as NavBackStackEntry // it
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val onNavigateTo = second as NavigateAction
                val urlIntentLauncher = content as UrlIntentLauncher
                val navigateToSettings = first as NavigateAction
                UiHelpers.MainScreen(
                    null,
                    arg as SnackbarHostState,
                    navigateToSettings,
                    onNavigateTo,
                    urlIntentLauncher,
                    composer,
                    0
                )
                return Unit
            }

            else -> {
                p1 as AnimatedContentScope // $this$endScreen
                p2 as NavBackStackEntry // it
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val onNavigate = second as MethodReferenceAction
                val urlIntentLauncher = content as UrlIntentLauncher
                // In this branch arg is a NavigateAction rather than a snackbar host, and first is
                // the EndScreenAction.
                EndScreens.EndScreen(
                    null,
                    arg as NavigateAction,
                    first as EndScreenAction,
                    onNavigate,
                    urlIntentLauncher,
                    composer,
                    0
                )
                return Unit
            }
        }
    }
}
