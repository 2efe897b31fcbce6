// Stands in for DivKit's OverflowItemStrategy: the next and previous item and the position after scrolling by a step.
package com.yandex.div.core.view2.items

abstract class OverflowItemStrategy(val itemCount: Int, val step: Int) {
    abstract fun nextItem(step: Int): Int

    abstract fun positionAfterScrollBy(step: Int): Int

    abstract fun previousItem(step: Int): Int
}
