// Stands in for DivKit's text view holding clickable item areas (h7.a_2) for accessibility.
package m7

import android.content.Context
import android.widget.TextView

open class t_2(context: Context) : TextView(context) {
    @JvmField val v: MutableList<h7.a_2> = ArrayList()
}
