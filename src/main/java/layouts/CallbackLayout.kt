package layouts

import Q.F2_2
import androidx.compose.runtime.Composer
import app.ui.common.ActionScreen
import callbacks.HostCallback

fun CallbackLayout(viewModel: Any?, snackbarHostState: F2_2, callback: HostCallback, composer: Composer, changed: Int) {
    ActionScreen(composer, "CallbackLayout", "callback" to callback)
}
