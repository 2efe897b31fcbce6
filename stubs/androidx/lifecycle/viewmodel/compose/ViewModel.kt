// Stands in for androidx.lifecycle.viewmodel.compose's viewModel(): the app's ViewModelProvider
// (MultiTypeHolder) keeps one instance per class in the owner's store.
package androidx.lifecycle.viewmodel.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun viewModel(modelClass: Class<*>, viewModelStoreOwner: Any, factory: ViewModelProvider.Factory, extras: Any?, composer: Composer): ViewModel =
    app.quiz.support.MultiTypeHolder((viewModelStoreOwner as ComponentActivity).viewModelStore, factory).getViewModel(modelClass)
