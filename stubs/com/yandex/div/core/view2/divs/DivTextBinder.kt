// Stands in for DivKit's DivTextBinder: its DivTextRanger keeps the div view, the text view and the resolver a text's actions run with.
package com.yandex.div.core.view2.divs

import com.yandex.div.core.view2.Div2View

class DivTextBinder {
    class DivTextRanger(@JvmField val divView: Div2View, @JvmField val textView: Any?, @JvmField val resolver: Any?)
}
