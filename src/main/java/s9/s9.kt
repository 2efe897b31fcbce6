package s9

object AdPlacements {
    /** The ad placement for a state's ad unit id: the id itself. */
    @JvmStatic
    fun placementFor(adUnitId: String, composer: T.o_2): String = adUnitId
}
