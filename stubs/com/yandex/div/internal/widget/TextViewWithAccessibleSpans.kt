// Stands in for DivKit's TextViewWithAccessibleSpans: a text view holding the image spans it exposes for accessibility.
package com.yandex.div.internal.widget

import android.content.Context
import android.widget.TextView
import com.yandex.div.internal.spannable.BitmapImageSpan

open class TextViewWithAccessibleSpans(context: Context) : TextView(context) {
    @JvmField val accessibleImageSpans: MutableList<BitmapImageSpan> = ArrayList()
}
