// Stands in for an empty-state/error placeholder composable (E2.x_2.b); it draws nothing here.
package E2

object x_2 {
    @JvmStatic
    fun b(modifier: Any?, flag: Boolean, content: Any?, composer: T.o_2, changed: Int, default: Int) = Unit
}
