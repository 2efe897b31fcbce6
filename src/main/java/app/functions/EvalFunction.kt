package app.functions

import app.expression.EvalType

data class FunctionArgument(val type: EvalType)

interface EvalFunction {
    fun getArguments(): List<FunctionArgument>
}
