package I9

import androidx.compose.material3.Text

object TopBar {
    /** The screen's top bar: shows its title. */
    @JvmStatic
    fun Title(title: String, composer: T.o_2, changed: Int) = Text(title, composer)
}
