// Stands in for DivKit's view and adapter types as the app's view holder names them.
package div

import androidx.recyclerview.widget.RecyclerView

typealias DivView = core.DivView

abstract class DivAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
