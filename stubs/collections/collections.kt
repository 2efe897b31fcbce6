// Stands in for the Kotlin collection count-overflow helper.
package collections

object CollectionUtils {
    fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")
}
