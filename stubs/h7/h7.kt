// Stands in for DivKit's clickable text items: bounds (i top, j bottom, k left, l_2 right), description, class and actions.
package h7

// c is the owner (G6.F0_2), d the list of actions run on click.
class b_2(@JvmField val c: Any, @JvmField val d: Any)

class a_2(
    @JvmField val d: CharSequence?,
    @JvmField val e: CharSequence?,
    @JvmField val f: b_2?,
    @JvmField var i: Float,
    @JvmField var j: Float,
    @JvmField var k: Float,
    @JvmField var l_2: Float,
)
