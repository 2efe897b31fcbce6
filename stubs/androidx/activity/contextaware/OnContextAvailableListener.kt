// Stands in for androidx.activity.contextaware.OnContextAvailableListener.
package androidx.activity.contextaware

import androidx.activity.ComponentActivity

interface OnContextAvailableListener {
    /**
     * Takes a ComponentActivity here; the library passes a Context.
     */
    fun onContextAvailable(context: ComponentActivity)
}
