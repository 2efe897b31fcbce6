// Stands in for AndroidX's iterator over a view group's children, from a start index.
package views

import android.view.View
import android.view.ViewGroup

class ViewGroupChildIterator(private var index: Int, private val group: ViewGroup) : Iterator<View> {
    override fun hasNext() = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
}
