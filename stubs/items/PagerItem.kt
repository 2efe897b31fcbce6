// Stands in for DivKit's pager item: a page's div with its data.
package items

import core.Div
import core.DivData

class PagerItem(val div: Div, val divData: DivData)
