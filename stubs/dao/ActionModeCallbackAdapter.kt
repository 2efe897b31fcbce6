// Stand-in for AppCompat's SupportActionModeWrapper.CallbackWrapper.
package dao

import actionmode.SupportActionMode
import android.content.Context
import android.view.ActionMode
import collection.SimpleMap

class ActionModeCallbackAdapter(val context: Context, val callback: ActionMode.Callback) {
    val menus = SimpleMap<Any?, Any?>()

    fun getActionModeWrapper(mode: SupportActionMode): ActionMode = mode
}
