package app.menu

import android.view.MenuItem

class MenuData

interface MenuCallback {
    fun onMenuItemSelected(menu: MenuData, item: MenuItem): Boolean

    fun onMenuModeChange(menu: MenuData)
}
