// Stand-in for androidx.core's SupportMenu, the menu interface AppCompat's MenuBuilder implements.
package androidx.core.internal.view

import android.view.Menu

interface SupportMenu : Menu
