// Stands in for DivKit's FunctionArgument (com.yandex.div.evaluable): the type of a function's argument.
package com.yandex.div.evaluable

data class FunctionArgument(val type: EvaluableType)
