// Stands in for DivKit's DivAnimation: the name of the animation and its start and end values.
package com.yandex.div2

import com.yandex.div.json.expressions.Expression

class DivAnimation(@JvmField val name: Expression, @JvmField val startValue: Expression?, @JvmField val endValue: Expression?) {
    enum class Name { FADE, TRANSLATE, SCALE, NATIVE, SET, NO_ANIMATION }
}
