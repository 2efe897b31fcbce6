// Stand-in for Material's bottom-sheet insets config and the tag-selection holder.
package common

import selection.Selection
import tags.SelectionTag

class InsetsHandlerConfig(val behavior: Any, val handleGestureInsets: Boolean)

class TagSelection(val selection: Selection?, val tag: SelectionTag)
