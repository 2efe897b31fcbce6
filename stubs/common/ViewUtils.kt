// Stands in for ViewCompat's layout check.
package common

import android.view.View

object ViewUtils {
    fun isLaidOut(view: View) = view.isLaidOut
}
