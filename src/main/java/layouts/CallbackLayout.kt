/*
 * Hands the host callback to ActionScreen; the view model, snackbar state and changed flags are
 * not read.
 */
package layouts

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import app.ui.common.ActionScreen
import callbacks.HostCallback

fun CallbackLayout(viewModel: Any?, snackbarHostState: SnackbarHostState, callback: HostCallback, composer: Composer, changed: Int) {
    ActionScreen(composer, "CallbackLayout", "callback" to callback)
}
