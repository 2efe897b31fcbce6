// Stands in for AppCompat's ActionMenuView and Toolbar (short field names kept) and core's MenuHostHelper.
package androidx.appcompat.widget

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.menu.MenuCallback
import java.util.concurrent.CopyOnWriteArrayList

open class ActionMenuPresenter {
    @JvmField
    var overflowShowing = false

    /** isOverflowMenuShowing */
    fun h(): Boolean = overflowShowing
}

class ActionMenuView(context: Context) : LinearLayout(context) {
    /** presenter */
    @JvmField
    var u: ActionMenuPresenter? = null

    /** menu builder callback */
    @JvmField
    var v: MenuCallback? = null

    /** item click listener */
    @JvmField
    var A: Any? = null
}

/** d: the menu providers. */
class MenuHostHelper {
    @JvmField
    val d = CopyOnWriteArrayList<Any>()
}

class Toolbar(context: Context) : FrameLayout(context) {
    /** menu view */
    @JvmField
    var b = ActionMenuView(context)

    /** menu host helper */
    @JvmField
    val H = MenuHostHelper()
}
