package screens

import android.content.Context
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.ui.common.defaultViewModel
import app.ui.common.launchedEffect
import app.ui.intent.MethodReferenceAction
import app.ui.intent.UrlIntentLauncher
import update.DismissAction
import update.FetchMessageAction
import update.State
import update.UpdateViewModel

/** The update screen: shows UpdateViewModel's texts and opens the store link it fetches. */
fun ReferenceScreen(
    viewModel: Any?,
    snackbarHostState: SnackbarHostState,
    action: MethodReferenceAction,
    composer: Composer,
    changed: Int,
) {
    // The default view model from the activity's factory, as UiHelpers.MainScreen takes its own.
    val model = (viewModel ?: defaultViewModel(UpdateViewModel::class.java, composer)) as UpdateViewModel
    val state = collectAsState(model.state, composer).value as State
    Text(state.updateConfig.title, composer)
    Text(state.updateConfig.message, composer)
    Button({ model.onAction(FetchMessageAction) }, composer) { Text(state.updateConfig.buttonTitle, it) }
    val navigation = state.navigationState
    if (navigation != null) {
        // The parameters carry no URL launcher: this builds the one MainActivity builds, on the
        // activity that LocalContext holds.
        val activity = composer.consume(LocalContext) as Context
        launchedEffect(composer, navigation) {
            navigation.storeLink?.let(UrlIntentLauncher({ activity.startActivity(it) }, activity, 0))
            model.onAction(DismissAction)
        }
    }
}
