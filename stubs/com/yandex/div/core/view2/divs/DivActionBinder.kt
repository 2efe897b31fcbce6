// Stands in for DivKit's DivActionBinder: e runs actions by handing them to the div view's handled list.
package com.yandex.div.core.view2.divs

import com.yandex.div.core.view2.Div2View

class DivActionBinder(private val divView: Div2View) {
    fun e(target: Any?, resolver: Any?, actions: List<*>) {
        divView.handledActions.addAll(actions)
    }
}
