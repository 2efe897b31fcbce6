package s9

import androidx.compose.runtime.Composer

object a_2 {
    /** The ad placement for a state's ad unit id: the id itself. */
    @JvmStatic
    fun F(adUnitId: String, composer: Composer): String = adUnitId
}
