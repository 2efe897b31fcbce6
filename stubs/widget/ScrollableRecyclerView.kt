// Stands in for DivKit's gallery recycler view.
package widget

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

open class ScrollableRecyclerView(context: Context) : RecyclerView(context)
