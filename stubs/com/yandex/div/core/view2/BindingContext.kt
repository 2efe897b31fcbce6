// Stands in for DivKit's BindingContext: the div view and the expression resolver a binding runs with.
package com.yandex.div.core.view2

import com.yandex.div.json.expressions.ExpressionResolver

class BindingContext(val divView: Div2View, val expressionResolver: ExpressionResolver? = null) {
    fun getFor(resolver: ExpressionResolver) = BindingContext(divView, resolver)
}
