package screens

import Q.F2_2
import android.content.Context
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.ui.intent.MethodReferenceAction
import app.ui.intent.UrlIntentLauncher
import update.DismissAction
import update.FetchMessageAction
import update.State
import update.UpdateViewModel

/** The update screen: shows UpdateViewModel's texts and opens the store link it fetches. */
fun ReferenceScreen(
    viewModel: Any?,
    snackbarHostState: F2_2,
    action: MethodReferenceAction,
    composer: Composer,
    changed: Int,
) {
    // The default view model from the activity's factory, as UiHelpers.MainScreen takes its own.
    val storeOwner = X1.b_2.a(composer)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val factory = d5.a_2.l(storeOwner, composer)
    val extras = if (storeOwner is androidx.lifecycle.j_2) storeOwner.d() else W1.a_2.c
    val model = (viewModel ?: Wa.l.T(UpdateViewModel::class.java, storeOwner, factory, extras, composer)) as UpdateViewModel
    val state = n4.a_2.p(model.state, composer).getValue() as State
    Text(state.updateConfig.title, composer)
    Text(state.updateConfig.message, composer)
    Button({ model.onAction(FetchMessageAction) }, composer) { Text(state.updateConfig.buttonTitle, it) }
    val navigation = state.navigationState
    if (navigation != null) {
        // The parameters carry no URL launcher: this builds the one MainActivity builds, on the
        // activity that LocalContext holds.
        val activity = composer.k(LocalContext) as Context
        val effect: suspend (Any?) -> Unit = {
            navigation.storeLink?.let(UrlIntentLauncher({ activity.startActivity(it) }, activity, 0))
            model.onAction(DismissAction)
        }
        @Suppress("UNCHECKED_CAST")
        T.d_2.e(composer, effect as Function2<Any?, Any?, Any?>, navigation)
    }
}
