// Stand-in for AppCompat's framework-menu wrapper (androidx.appcompat.view.menu.MenuWrapperICS).
package androidx.appcompat.view.menu

import android.content.Context
import androidx.core.internal.view.SupportMenu

class MenuWrapperICS(val context: Context, val menu: SupportMenu) : android.view.Menu by menu
