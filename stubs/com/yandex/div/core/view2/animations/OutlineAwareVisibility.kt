// Stands in for DivKit's visibility transitions: vertical translation, scale and fade.
package com.yandex.div.core.view2.animations

abstract class OutlineAwareVisibility {
    /** The Visibility mode: 1 (MODE_IN) or 2 (MODE_OUT). */
    @JvmField
    var mode = 0
}

class VerticalTranslation(@JvmField val translatedValue: Float, @JvmField val stableValue: Float) : OutlineAwareVisibility()

class Scale(@JvmField val scaleFactor: Float, @JvmField val pivotX: Float, @JvmField val pivotY: Float) : OutlineAwareVisibility()

class Fade(@JvmField val alpha: Float) : OutlineAwareVisibility()
