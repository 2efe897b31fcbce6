package app.actions

import android.view.View

fun interface ViewAction {
    fun perform(view: View): Boolean
}
