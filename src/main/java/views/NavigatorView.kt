/*
 * Renders a named action screen whose navigator entry runs navigator.back() and whose action entry
 * is the given action.
 */
package views

import androidx.compose.runtime.Composer
import app.ui.common.ActionScreen
import app.ui.intent.MethodReferenceAction
import navigation.Navigator

fun NavigatorView(viewModel: Any?, navigator: Navigator, action: MethodReferenceAction, composer: Composer, changed: Int) {
    ActionScreen(composer, "NavigatorView", "navigator" to { navigator.back() }, "action" to action)
}
