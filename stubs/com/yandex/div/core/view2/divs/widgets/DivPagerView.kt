// Stands in for DivKit's DivPagerView.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.widget.FrameLayout

class DivPagerView(context: Context) : FrameLayout(context)
