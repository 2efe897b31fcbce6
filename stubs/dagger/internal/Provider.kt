// Stands in for Dagger's Provider (dagger.internal): it provides an instance of T.
package dagger.internal

interface Provider<T> {
    fun get(): T
}
