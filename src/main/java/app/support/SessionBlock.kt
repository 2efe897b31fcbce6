/*
 * A single suspending action applied to a target of any type.
 */
package app.support

fun interface SessionBlock {
    suspend fun run(target: Any)
}
