// Stands in for DivKit's Color expression value (com.yandex.div.evaluable.types).
package com.yandex.div.evaluable.types

data class Color(val value: Int)
