// Stands in for Compose ui: Modifier (its companion is the empty modifier), Alignment.Start and
// Alignment.Top, and materializeModifier.
package androidx.compose.ui

import androidx.compose.runtime.Composer

interface Modifier {
    companion object : Modifier
}

interface Alignment {
    companion object {
        @JvmField
        val Start: Any = "Start"

        @JvmField
        val Top: Any = "Top"
    }
}

fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = modifier
