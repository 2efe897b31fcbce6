// Stands in for DivKit's Div2View: the root view of a card; it keeps the divs bound to views and the actions it handled.
package com.yandex.div.core.view2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.yandex.div.core.DivViewConfig
import com.yandex.div.core.DivViewFacade
import com.yandex.div.core.dagger.Div2Component
import com.yandex.div2.Div

open class Div2View(context: Context) : FrameLayout(context), DivViewFacade {
    val config = DivViewConfig()
    val div2Component = Div2Component(this)
    val attached = LinkedHashMap<View, Div>()
    val handledActions = ArrayList<Any?>()

    fun `getDiv2Component$div_release`() = div2Component

    fun bindViewToDiv(view: View, div: Div) {
        attached[view] = div
    }

    fun unbindViewFromDiv(view: View) {
        attached.remove(view)
    }
}
