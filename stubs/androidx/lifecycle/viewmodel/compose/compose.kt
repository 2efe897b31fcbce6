// Stands in for androidx.lifecycle.viewmodel.compose: the composition local holding the ViewModelStoreOwner.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.CompositionLocal

val LocalViewModelStoreOwner = CompositionLocal<Any?> { null }
