/*
 * Declares a contract with an optional secondary value and a test of whether a given value
 * matches.
 */
package callback

interface ItemCallback {
    fun getSecondary(): Any?

    fun matches(value: Any): Boolean
}
