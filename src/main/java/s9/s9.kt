package s9

import androidx.compose.runtime.Composer

object AdPlacements {
    /** The ad placement for a state's ad unit id: the id itself. */
    @JvmStatic
    fun placementFor(adUnitId: String, composer: Composer): String = adUnitId
}
