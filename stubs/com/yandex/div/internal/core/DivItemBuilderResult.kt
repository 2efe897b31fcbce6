// Stands in for DivKit's DivItemBuilderResult: an item's div with the expression resolver it is bound with.
package com.yandex.div.internal.core

import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div

class DivItemBuilderResult(val div: Div, val expressionResolver: ExpressionResolver)
