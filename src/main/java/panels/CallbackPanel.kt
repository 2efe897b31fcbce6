/*
 * Hands the host callback to ActionScreen; the view model, snackbar state and changed flags are
 * not read.
 */
package panels

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import app.ui.common.ActionScreen
import callbacks.HostCallback

fun CallbackPanel(viewModel: Any?, snackbarHostState: SnackbarHostState, callback: HostCallback, composer: Composer, changed: Int) {
    ActionScreen(composer, "CallbackPanel", "callback" to callback)
}
