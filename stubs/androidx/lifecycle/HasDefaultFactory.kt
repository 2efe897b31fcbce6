// Stands in for androidx.lifecycle.HasDefaultViewModelProviderFactory (c factory, d creation extras).
package androidx.lifecycle

interface j_2 {
    fun c(): Z_2

    fun d(): Any?
}
