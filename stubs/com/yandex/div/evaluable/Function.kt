// Stands in for DivKit's expression Function (com.yandex.div.evaluable): its declared arguments.
package com.yandex.div.evaluable

interface Function {
    val declaredArgs: List<FunctionArgument>
}
