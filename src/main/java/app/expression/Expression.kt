package app.expression

import app.quiz.support.MultiTypeHolder

enum class EvalType { INTEGER, NUMBER, BOOLEAN, STRING, DATETIME, COLOR, URL, DICT, ARRAY }

fun interface Expression {
    fun eval(evaluator: MultiTypeHolder): Any?
}
