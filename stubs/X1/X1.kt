// Stands in for LocalViewModelStoreOwner.current.
package X1

import androidx.compose.runtime.Composer

object b_2 {
    @JvmStatic
    fun a(composer: Composer): Any? = composer.k(androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner)
}
