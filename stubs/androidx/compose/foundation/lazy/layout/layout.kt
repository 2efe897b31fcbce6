// Stands in for androidx.compose.foundation.lazy.layout.MutableIntervalList: intervals of a size and a value.
package androidx.compose.foundation.lazy.layout

class MutableIntervalList<T> {
    private val intervals = mutableListOf<Pair<Int, T>>()

    fun addInterval(size: Int, value: T) {
        if (size > 0) intervals.add(size to value)
    }

    fun forEach(block: (size: Int, value: T) -> Unit) = intervals.forEach { (size, value) -> block(size, value) }
}
