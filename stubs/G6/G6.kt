// Stands in for DivKit's binding of a text view's actions: the div view (j), the target (a_5) and the resolver (b).
package G6

import com.yandex.div.core.view2.Div2View

class F0_2(@JvmField val j: Div2View, @JvmField val a_5: Any?, @JvmField val b: Any?)
