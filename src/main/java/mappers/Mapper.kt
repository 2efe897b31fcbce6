/*
 * Holds only an integer kind; it has no methods.
 */
package mappers

class Mapper(val kind: Int)
