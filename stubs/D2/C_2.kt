// Stands in for a progress indicator composable (D2.C_2.b); it draws nothing here.
package D2

object C_2 {
    @JvmStatic
    fun b(modifier: Any?, color: Any?, composer: T.o_2, changed: Int, default: Int) = Unit
}
