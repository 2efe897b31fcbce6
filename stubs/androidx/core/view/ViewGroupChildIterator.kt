// Stands in for androidx.core.view's iterator over a view group's children (ViewGroup.iterator), from a start index.
package androidx.core.view

import android.view.View
import android.view.ViewGroup

class ViewGroupChildIterator(private var index: Int, private val group: ViewGroup) : Iterator<View> {
    override fun hasNext() = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
}
