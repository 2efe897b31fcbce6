// Stands in for DivKit's DivRecyclerView, the gallery's recycler view.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

open class DivRecyclerView(context: Context) : RecyclerView(context)
