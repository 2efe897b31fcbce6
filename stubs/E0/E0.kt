// Stands in for ComposeUiNode.Companion: the node constructor (b) and its setters (d, e, f, g).
package E0

object j_2 {
    @JvmField val b: Any = "Constructor"
    @JvmField val d: Any = "SetModifier"
    @JvmField val e: Any = "SetResolvedCompositionLocals"
    @JvmField val f: Any = "SetMeasurePolicy"
    @JvmField val g: Any = "SetCompositeKeyHash"
}
