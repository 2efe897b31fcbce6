// Stands in for DivKit's expression tokens (com.yandex.div.evaluable.internal.Token): the comparison
// operators.
package com.yandex.div.evaluable.internal

sealed interface Token {
    sealed interface Operator : Token {
        sealed interface Binary : Operator {
            sealed interface Comparison : Binary {
                object Greater : Comparison

                object GreaterOrEqual : Comparison

                object Less : Comparison

                object LessOrEqual : Comparison
            }
        }
    }
}
