// Stands in for LocalViewModelStoreOwner.current.
package X1

object b_2 {
    @JvmStatic
    fun a(composer: T.o_2): Any? = composer.k(androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner)
}
