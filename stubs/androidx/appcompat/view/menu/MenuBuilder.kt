// Stands in for AppCompat's MenuBuilder (androidx.appcompat.view.menu) and its Callback.
package androidx.appcompat.view.menu

import android.view.MenuItem

class MenuBuilder {
    interface Callback {
        fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean

        fun onMenuModeChange(menu: MenuBuilder)
    }
}
