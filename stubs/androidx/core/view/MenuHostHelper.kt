// Stands in for androidx.core.view.MenuHostHelper: the menu providers.
package androidx.core.view

import java.util.concurrent.CopyOnWriteArrayList

class MenuHostHelper {
    @JvmField
    val mMenuProviders = CopyOnWriteArrayList<Any>()
}
