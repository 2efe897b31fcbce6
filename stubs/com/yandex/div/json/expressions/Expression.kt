// Stands in for DivKit's Expression: constant expressions (strings apart) and the pool that keeps one per value.
package com.yandex.div.json.expressions

import java.util.concurrent.ConcurrentHashMap

abstract class Expression {
    abstract fun evaluate(resolver: ExpressionResolver): Any

    open class ConstantExpression(private val value: Any) : Expression() {
        override fun evaluate(resolver: ExpressionResolver): Any = value
    }

    class StringConstantExpression(value: String) : ConstantExpression(value)

    companion object {
        @JvmField
        val pool = ConcurrentHashMap<Any, Any>()
    }
}
