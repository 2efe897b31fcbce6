/*
 * Adapts five composable screens to one four-argument function: invoke casts its arguments, picks
 * a screen by arity and passes it content, dependency and composer. Each arity needs content and
 * dependency of matching types, set at construction. A mismatch throws ClassCastException when
 * invoke runs, not when the object is built.
 */
package update

import actions.ScreenAction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import callbacks.HostCallback
import layouts.CallbackLayout
import navigation.Navigator
import panels.CallbackPanel
import app.ui.intent.MethodReferenceAction
import screens.NavigatorScreen
import screens.ReferenceScreen
import views.NavigatorView

class ScreenLambda(
    val content: Any,
    val dependency: Function<*>,
    val arity: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        scope: Any?,
        entry: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        // These casts check scope, entry, composer and changed, and throw on a wrong type before
        // any screen is called.
        scope as AnimatedContentScope
        entry as NavBackStackEntry
        composer as Composer
        (changed as Number).toInt()

        // Arity 0 gives NavigatorScreen, 1 gives CallbackPanel, 2 gives CallbackLayout and 3 gives
        // ReferenceScreen; each screen gets null as its first argument and 0 as its last.
        when (arity) {

            0 -> {
                content as Navigator
                dependency as ScreenAction

                NavigatorScreen(
                    null,
                    content,
                    dependency,
                    composer,
                    0,
                )
            }

            1 -> {
                content as SnackbarHostState
                dependency as HostCallback

                CallbackPanel(
                    null,
                    content,
                    dependency,
                    composer,
                    0,
                )
            }

            2 -> {
                content as SnackbarHostState
                dependency as HostCallback

                CallbackLayout(
                    null,
                    content,
                    dependency,
                    composer,
                    0,
                )
            }

            3 -> {
                content as SnackbarHostState
                dependency as MethodReferenceAction

                ReferenceScreen(
                    null,
                    content,
                    dependency,
                    composer,
                    0,
                )
            }

            else -> {
                // Every other arity, negative ones included, lands here and needs a Navigator with
                // a MethodReferenceAction.
                content as Navigator
                dependency as MethodReferenceAction

                NavigatorView(
                    null,
                    content,
                    dependency,
                    composer,
                    0,
                )
            }
        }

        // The screen is called for its effect, and the function returns Unit.
        return Unit
    }
}
