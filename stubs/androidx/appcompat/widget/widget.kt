// Stands in for AppCompat's ActionMenuPresenter, ActionMenuView and Toolbar.
package androidx.appcompat.widget

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.MenuHostHelper

open class ActionMenuPresenter {
    @JvmField
    var overflowShowing = false

    /**
     * Reads a flag that is set directly, while AppCompat's presenter reports whether its overflow
     * popup is actually showing.
     */
    fun isOverflowMenuShowing(): Boolean = overflowShowing
}

class ActionMenuView(context: Context) : LinearLayout(context) {
    @JvmField
    var mPresenter: ActionMenuPresenter? = null

    @JvmField
    var mMenuBuilderCallback: MenuBuilder.Callback? = null

    @JvmField
    var mOnMenuItemClickListener: Any? = null
}

class Toolbar(context: Context) : FrameLayout(context) {
    @JvmField
    var mMenuView = ActionMenuView(context)

    @JvmField
    val mMenuHostHelper = MenuHostHelper()
}
