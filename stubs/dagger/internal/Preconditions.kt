// Stands in for Dagger's Preconditions (dagger.internal): the null check of a @Provides method's result.
package dagger.internal

object Preconditions {
    @JvmStatic
    fun <T> checkNotNullFromProvides(reference: T?): T =
        reference ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
