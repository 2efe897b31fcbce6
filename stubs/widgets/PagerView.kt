// Stands in for DivKit's pager view.
package widgets

import android.content.Context
import android.widget.FrameLayout

class PagerView(context: Context) : FrameLayout(context)
