// Stand-in for AppCompat's MenuBuilder and the framework-menu wrapper.
package menu

import android.content.Context
import android.view.Menu

interface MenuModel : Menu

class MenuWrapper(val context: Context, val menu: MenuModel) : Menu by menu
