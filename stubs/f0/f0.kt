// Stands in for Compose ui: Modifier (l, its companion b), Alignment.Start (b_2.m) and materializeModifier (a_2.d).
package f0

import androidx.compose.runtime.Composer

interface l {
    companion object {
        @JvmField
        val b: l = object : l {}
    }
}

object b_2 {
    @JvmField
    val m: Any = "Start"
}

object a_2 {
    @JvmStatic
    fun d(composer: Composer, modifier: l): l = modifier
}
