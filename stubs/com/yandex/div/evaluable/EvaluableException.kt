// Stands in for DivKit's expression evaluation error.
package com.yandex.div.evaluable

open class EvaluableException(message: String, cause: Exception? = null) : RuntimeException(message, cause)
