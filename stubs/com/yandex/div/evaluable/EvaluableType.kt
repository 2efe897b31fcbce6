// Stands in for DivKit's EvaluableType (com.yandex.div.evaluable): the types of expression values.
package com.yandex.div.evaluable

enum class EvaluableType { INTEGER, NUMBER, BOOLEAN, STRING, DATETIME, COLOR, URL, DICT, ARRAY }
