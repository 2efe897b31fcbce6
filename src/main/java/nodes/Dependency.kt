/*
 * Wraps a dependency's name in a value with data-class equality.
 */
package nodes

data class Dependency(val name: String)
