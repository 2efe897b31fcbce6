package I9

import androidx.compose.material3.Text

object h_2 {
    /** The screen's top bar: shows its title. */
    @JvmStatic
    fun a(title: String, composer: T.o_2, changed: Int) = Text(title, composer)
}
