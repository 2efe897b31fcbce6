// Stand-in for AppCompat's SupportActionModeWrapper.CallbackWrapper.
package androidx.appcompat.view

import android.content.Context
import androidx.collection.SimpleArrayMap

class SupportActionModeWrapper {
    class CallbackWrapper(val context: Context, val callback: android.view.ActionMode.Callback) {
        val menus = SimpleArrayMap<Any?, Any?>()

        /**
         * Returns mode itself; AppCompat wraps it in a SupportActionModeWrapper.
         */
        fun getActionModeWrapper(mode: ActionMode): android.view.ActionMode = mode
    }
}
