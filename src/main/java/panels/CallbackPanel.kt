package panels

import Q.F2_2
import androidx.compose.runtime.Composer
import app.ui.common.ActionScreen
import callbacks.HostCallback

fun CallbackPanel(viewModel: Any?, snackbarHostState: F2_2, callback: HostCallback, composer: Composer, changed: Int) {
    ActionScreen(composer, "CallbackPanel", "callback" to callback)
}
