// Stands in for androidx.lifecycle.viewmodel.compose: the composition local holding the ViewModelStoreOwner.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal

object LocalViewModelStoreOwner : CompositionLocal<Any?>({ null }) {
    // current
    fun getCurrent(composer: Composer): Any? = composer.consume(this)
}
