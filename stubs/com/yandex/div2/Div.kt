// Stands in for DivKit's Div and DivBase (a div's visibility actions).
package com.yandex.div2

class DivBase(@JvmField val visibilityActions: List<Any> = emptyList())

class Div(private val base: DivBase) {
    fun value() = base
}
