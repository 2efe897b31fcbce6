// Stands in for DivKit's Div2Component: the visibility action tracker, the action binder and the logger of a div view.
package com.yandex.div.core.dagger

import com.yandex.div.core.Div2Logger
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.DivVisibilityActionTracker
import com.yandex.div.core.view2.divs.DivActionBinder

class Div2Component(divView: Div2View) {
    val visibilityActionTracker = DivVisibilityActionTracker()
    val actionBinder = DivActionBinder(divView)
    val div2Logger = Div2Logger()
}
