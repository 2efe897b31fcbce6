// Stands in for DivKit's item list and the Kotlin collection count-overflow helper.
package collections

class ItemList(items: List<Any>) : List<Any> by items

object CollectionUtils {
    fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")
}
