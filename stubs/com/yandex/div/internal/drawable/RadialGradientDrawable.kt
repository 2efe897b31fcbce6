// Stands in for DivKit's RadialGradientDrawable: the fixed or relative centre and radius its gradient is built from.
package com.yandex.div.internal.drawable

class RadialGradientDrawable {
    sealed class Radius {
        class Relative(@JvmField val type: Type) : Radius() {
            enum class Type { NEAREST_CORNER, FARTHEST_CORNER, NEAREST_SIDE, FARTHEST_SIDE }
        }

        class Fixed(@JvmField val value: Float) : Radius()
    }

    sealed class Center {
        class Relative(@JvmField val value: Float) : Center()

        class Fixed(@JvmField val value: Float) : Center()
    }
}
