// Stands in for Firebase components: Component, its graph node, Dependency and Qualified.
package l5

/** Qualified(qualifier, type). */
data class m_2(@JvmField val a: Class<*>, @JvmField val b: Class<*> = a) {
    override fun toString(): String = b.name
}

/** Dependency: a what it needs, b the type (0 optional, 1 required, 2 set), c the injection (0 direct). */
data class g_2(@JvmField val a: m_2, @JvmField val b: Int, @JvmField val c: Int)

/** Component: b the interfaces it provides, c its dependencies, e 0 for a value, 1 for a set entry. */
class a_2(@JvmField val b: Set<m_2>, @JvmField val c: Set<g_2>, @JvmField val e: Int) {
    override fun toString(): String = "Component<$b>"
}

/** Graph node: b what it depends on, c what depends on it. */
class e_2(@JvmField val a: a_2) {
    @JvmField
    val b: MutableSet<e_2> = HashSet()

    @JvmField
    val c: MutableSet<e_2> = HashSet()
}

/** Lookup key: an interface and whether its set entries are meant. */
data class f_2(@JvmField val a: m_2, @JvmField val b: Boolean)
