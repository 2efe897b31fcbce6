package nodes

data class Dependency(val name: String)

typealias ItemSet = java.util.LinkedHashSet<Any?>
