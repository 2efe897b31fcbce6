// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons.
package ba

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
