// Stands in for DivKit's item index strategy (next, previous and pixel offset of an item).
package indexing

abstract class IndexCalculator(val itemCount: Int, val step: Int) {
    abstract fun getNextIndex(index: Int): Int

    abstract fun getWrappedIndex(index: Int): Int

    abstract fun getPreviousIndex(index: Int): Int
}
