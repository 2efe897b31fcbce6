package I9

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

object TopBar {
    /** The screen's top bar: shows its title. */
    @JvmStatic
    fun Title(title: String, composer: Composer, changed: Int) = Text(title, composer)
}
