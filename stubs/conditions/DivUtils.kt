// Stands in for DivKit's check whether a div needs attaching (it has visibility actions).
package conditions

import core.DivBase

object DivUtils {
    fun shouldAttach(div: DivBase) = div.visibilityActions.isNotEmpty()
}
