// Stands in for DivKit's Div2View, its component (binder, action binder) and binding context, plus the div models.
package core

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class DivData

class DivConfig

class DivBase(@JvmField val visibilityActions: List<Any> = emptyList())

class Div(private val base: DivBase) {
    fun value() = base
}

class BindingContext(val divView: DivView, val divData: DivData? = null) {
    fun copyWith(divData: DivData) = BindingContext(divView, divData)
}

// Binds a div to a view by tagging the view with it; bound keeps each binding in order.
class DivBinder {
    val bound = ArrayList<View>()

    fun rebindIfReusedView(context: BindingContext, view: View, div: Div) {
        view.tag = div
        bound.add(view)
    }
}

// Runs actions by handing them to the div view's handled list.
class DivActionBinder(private val divView: DivView) {
    fun e(target: Any?, resolver: Any?, actions: List<*>) {
        divView.handledActions.addAll(actions)
    }
}

class Div2Component(divView: DivView) {
    private val binder = DivBinder()
    private val actionBinder = DivActionBinder(divView)

    fun relativeBinder() = binder

    fun j() = actionBinder

    fun zoomSrcRestorer() = Unit
}

open class DivView(context: Context) : FrameLayout(context), g6.A_2 {
    val config = DivConfig()
    val div2Component = Div2Component(this)
    val attached = LinkedHashMap<View, Div>()
    val handledActions = ArrayList<Any?>()

    fun `getDiv2Component$div_release`() = div2Component

    fun attachDiv(div: Div, view: View) {
        attached[view] = div
    }

    fun detachView(view: View) {
        attached.remove(view)
    }
}
