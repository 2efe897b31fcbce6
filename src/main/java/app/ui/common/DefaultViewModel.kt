package app.ui.common

import T.o_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * viewModel() as UiHelpers.MainScreen inlines it: the LocalViewModelStoreOwner's model of the class,
 * made by the owner's factory (the activity's) when the store has none.
 */
fun defaultViewModel(modelClass: Class<*>, composer: o_2): Any {
    val storeOwner = X1.b_2.a(composer)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val factory = d5.a_2.l(storeOwner, composer)
    val extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.getDefaultViewModelCreationExtras() else W1.a_2.c
    return viewModel(modelClass, storeOwner, factory, extras, composer)
}

/** LaunchedEffect: runs block when it enters and again only when key changes. */
fun launchedEffect(composer: o_2, key: Any?, block: () -> Unit) {
    val effect: suspend (Any?) -> Unit = { block() }
    @Suppress("UNCHECKED_CAST")
    T.d_2.e(composer, effect as ja.e_2, key)
}
