/*
 * Holds a shared default constant; TargetHolder wraps one nullable target.
 */
package app.task

object CacheDefaults {
    const val DEFAULT = 5L
}

class TargetHolder(@JvmField val target: Any?)
