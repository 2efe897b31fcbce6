// Stands in for DivKit's DateTime expression value (com.yandex.div.evaluable.types).
package com.yandex.div.evaluable.types

data class DateTime(val timestampMillis: Long)
