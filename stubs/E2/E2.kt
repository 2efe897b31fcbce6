// Stands in for an empty-state/error placeholder composable (E2.x_2.b); it draws nothing here.
package E2

import androidx.compose.runtime.Composer

object x_2 {
    @JvmStatic
    fun b(modifier: Any?, flag: Boolean, content: Any?, composer: Composer, changed: Int, default: Int) = Unit
}
