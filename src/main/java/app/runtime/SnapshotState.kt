package app.runtime

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.SnapshotMutationPolicy

object StateEqualityPolicy {
    /** Structural equality: setting an equal value changes nothing. */
    @JvmField
    val DEFAULT = SnapshotMutationPolicy<Any?> { a, b -> a == b }
}

object SnapshotStateFactory {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>) =
        ParcelableSnapshotMutableState(value, policy)
}
