// Stands in for DivKit's pager adapter.
package pager

import androidx.recyclerview.widget.RecyclerView

abstract class PagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
