// Stand-in for DivKit's font weight resolution.
package app.typeface

import app.fonts.FontWeight

/** An explicit numeric weight wins; else the named weight (REGULAR 400 when absent). */
fun resolveFontWeight(fontWeight: FontWeight?, fontWeightValue: Long?): Int = fontWeightValue?.toInt() ?: when (fontWeight) {
    FontWeight.LIGHT -> 300
    FontWeight.MEDIUM -> 500
    FontWeight.BOLD -> 700
    else -> 400
}
