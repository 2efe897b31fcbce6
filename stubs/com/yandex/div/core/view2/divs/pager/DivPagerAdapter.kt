// Stands in for DivKit's DivPagerAdapter.
package com.yandex.div.core.view2.divs.pager

import androidx.recyclerview.widget.RecyclerView

abstract class DivPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
