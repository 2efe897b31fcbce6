// Stands in for ComposeUiNode.Companion: the node constructor and its setters.
package androidx.compose.ui.node

interface ComposeUiNode {
    companion object {
        @JvmField val Constructor: Any = "Constructor"
        @JvmField val SetModifier: Any = "SetModifier"
        @JvmField val SetResolvedCompositionLocals: Any = "SetResolvedCompositionLocals"
        @JvmField val SetMeasurePolicy: Any = "SetMeasurePolicy"
        @JvmField val SetCompositeKeyHash: Any = "SetCompositeKeyHash"
    }
}
