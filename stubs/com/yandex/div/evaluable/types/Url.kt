// Stands in for DivKit's Url expression value (com.yandex.div.evaluable.types).
package com.yandex.div.evaluable.types

data class Url(val value: String)
