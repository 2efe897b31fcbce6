// Stands in for DivKit's adapter type as the app's view holder names it.
package div

import androidx.recyclerview.widget.RecyclerView

abstract class DivAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
