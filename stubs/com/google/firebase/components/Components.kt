// Stands in for Firebase components (com.google.firebase.components): Component, Dependency, Qualified and
// CycleDetector's graph node and lookup key.
package com.google.firebase.components

data class Qualified(@JvmField val qualifier: Class<*>, @JvmField val qualifiedClass: Class<*> = qualifier) {
    override fun toString(): String = qualifiedClass.name
}

/** type: 0 optional, 1 required, 2 set; injection: 0 direct. */
data class Dependency(@JvmField val anInterface: Qualified, @JvmField val type: Int, @JvmField val injection: Int)

/** type: 0 for a value, 1 for a set entry. */
class Component(@JvmField val providedInterfaces: Set<Qualified>, @JvmField val dependencies: Set<Dependency>, @JvmField val type: Int) {
    override fun toString(): String = "Component<$providedInterfaces>"
}

class CycleDetector {
    class ComponentNode(@JvmField val component: Component) {
        @JvmField
        val dependencies: MutableSet<ComponentNode> = HashSet()

        @JvmField
        val dependents: MutableSet<ComponentNode> = HashSet()
    }

    /** Lookup key: an interface and whether its set entries are meant. */
    data class Dep(@JvmField val anInterface: Qualified, @JvmField val set: Boolean)
}
