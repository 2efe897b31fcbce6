// Stands in for DivKit's TypeHelper (com.yandex.div.internal.parser): which values a property takes,
// and its default value.
package com.yandex.div.internal.parser

interface TypeHelper {
    fun getTypeDefault(): Any?

    fun isTypeValid(value: Any): Boolean
}
