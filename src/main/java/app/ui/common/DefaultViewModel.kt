package app.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * viewModel() as UiHelpers.MainScreen inlines it: the LocalViewModelStoreOwner's model of the class,
 * made by the owner's factory (the activity's) when the store has none.
 */
fun defaultViewModel(modelClass: Class<*>, composer: Composer): Any {
    val storeOwner = LocalViewModelStoreOwner.getCurrent(composer)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val factory = d5.SharedHelpers.defaultViewModelFactory(storeOwner, composer)
    val extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.getDefaultViewModelCreationExtras() else CreationExtras.Empty
    return viewModel(modelClass, storeOwner, factory, extras, composer)
}

/** LaunchedEffect: runs block when it enters and again only when key changes. */
fun launchedEffect(composer: Composer, key: Any?, block: () -> Unit) {
    val effect: suspend (Any?) -> Unit = { block() }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(composer, effect as (Any?, Any?) -> Any?, key)
}
