// Stands in for androidx.lifecycle.HasDefaultViewModelProviderFactory.
package androidx.lifecycle

interface HasDefaultViewModelProviderFactory {
    fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory

    /**
     * Abstract here with no body; the library's version is a default method that returns
     * CreationExtras.Empty.
     */
    fun getDefaultViewModelCreationExtras(): Any?
}
