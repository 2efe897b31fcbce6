// Stands in for a progress indicator composable (D2.C_2.b); it draws nothing here.
package D2

import androidx.compose.runtime.Composer

object C_2 {
    @JvmStatic
    fun b(modifier: Any?, color: Any?, composer: Composer, changed: Int, default: Int) = Unit
}
