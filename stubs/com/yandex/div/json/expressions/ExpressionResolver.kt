// Stands in for DivKit's ExpressionResolver (no members called).
package com.yandex.div.json.expressions

class ExpressionResolver
