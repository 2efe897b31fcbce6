// Stands in for DivKit's DivVisibilityActionTracker: it tags a view with its div; tracked keeps each view in order.
package com.yandex.div.core.view2

import android.view.View
import com.yandex.div2.Div

class DivVisibilityActionTracker {
    val tracked = ArrayList<View>()

    fun startTrackingViewsHierarchy(context: BindingContext, view: View, div: Div) {
        view.tag = div
        tracked.add(view)
    }
}
