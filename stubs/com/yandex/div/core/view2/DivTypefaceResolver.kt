// Stand-in for DivKit's font weight resolution (getTypefaceValue).
package com.yandex.div.core.view2

import com.yandex.div2.DivFontWeight

/** An explicit numeric weight wins; else the named weight (REGULAR 400 when absent). */
fun getTypefaceValue(fontWeight: DivFontWeight?, fontWeightValue: Long?): Int = fontWeightValue?.toInt() ?: when (fontWeight) {
    DivFontWeight.LIGHT -> 300
    DivFontWeight.MEDIUM -> 500
    DivFontWeight.BOLD -> 700
    else -> 400
}
