// Stands in for DivKit's Evaluable (com.yandex.div.evaluable): an expression the evaluator evaluates.
package com.yandex.div.evaluable

import app.quiz.support.MultiTypeHolder

fun interface Evaluable {
    fun eval(evaluator: MultiTypeHolder): Any?
}
