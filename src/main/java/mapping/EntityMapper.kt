/*
 * Holds only an integer kind; it has no methods.
 */
package mapping

class EntityMapper(val kind: Int)
