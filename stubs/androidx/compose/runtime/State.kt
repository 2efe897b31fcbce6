// Stands in for Compose runtime snapshot state: State, MutableState, the mutation policy, ParcelableSnapshotMutableState and mutableStateOf.
package androidx.compose.runtime

interface State<T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

fun interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

/** Keeps the old value when the policy finds the new one equivalent. */
class ParcelableSnapshotMutableState(value: Any?, @JvmField val policy: SnapshotMutationPolicy<Any?>) : MutableState<Any?> {
    override var value: Any? = value
        set(v) {
            if (!policy.equivalent(field, v)) field = v
        }
}

/** Structural equality: setting an equal value changes nothing. */
fun structuralEqualityPolicy(): SnapshotMutationPolicy<Any?> = SnapshotMutationPolicy { a, b -> a == b }

fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>) = ParcelableSnapshotMutableState(value, policy)
