// Stand-in for AppCompat's ActionMode (androidx.appcompat.view); here it is a framework ActionMode itself, keeping what it is given.
package androidx.appcompat.view

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View

open class ActionMode(private val context: Context, private val modeMenu: Menu) : android.view.ActionMode() {
    private var modeTitle: CharSequence? = null
    private var modeSubtitle: CharSequence? = null
    private var modeView: View? = null

    override fun setTitle(title: CharSequence?) {
        modeTitle = title
    }

    override fun setTitle(resId: Int) = setTitle(context.getString(resId))

    override fun setSubtitle(subtitle: CharSequence?) {
        modeSubtitle = subtitle
    }

    override fun setSubtitle(resId: Int) = setSubtitle(context.getString(resId))

    override fun setCustomView(view: View?) {
        modeView = view
    }

    /**
     * Both do nothing here, while AppCompat declares them abstract for each mode to implement.
     */
    override fun invalidate() {}

    override fun finish() {}

    override fun getMenu(): Menu = modeMenu

    override fun getTitle(): CharSequence? = modeTitle

    override fun getSubtitle(): CharSequence? = modeSubtitle

    override fun getCustomView(): View? = modeView

    override fun getMenuInflater() = MenuInflater(context)
}
