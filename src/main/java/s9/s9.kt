package s9

object a_2 {
    /** The ad placement for a state's ad unit id: the id itself. */
    @JvmStatic
    fun F(adUnitId: String, composer: T.o_2): String = adUnitId
}
