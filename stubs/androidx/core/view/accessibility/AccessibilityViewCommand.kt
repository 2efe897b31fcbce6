// Stands in for androidx.core's AccessibilityViewCommand (androidx.core.view.accessibility): an
// accessibility action performed on a view.
package androidx.core.view.accessibility

import android.view.View

fun interface AccessibilityViewCommand {
    fun perform(view: View): Boolean
}
