// Stands in for DivKit's BitmapImageSpan: its accessibility description, type and click action, and the bounds it was drawn in.
package com.yandex.div.internal.spannable

class BitmapImageSpan(
    @JvmField val accessibilityDescription: CharSequence?,
    @JvmField val accessibilityType: CharSequence?,
    @JvmField val onClickAccessibilityAction: OnAccessibilityClickAction?,
    @JvmField var drawnTop: Float,
    @JvmField var drawnBottom: Float,
    @JvmField var drawnLeft: Float,
    @JvmField var drawnRight: Float,
) {
    // The click action as the shrunk build makes it: the text ranger (DivTextBinder.DivTextRanger) it runs through
    // and the list of actions run on click.
    class OnAccessibilityClickAction(@JvmField val ranger: Any, @JvmField val actions: Any)
}
