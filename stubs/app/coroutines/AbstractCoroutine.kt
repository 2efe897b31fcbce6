// Stands in for kotlinx.coroutines.AbstractCoroutine (its makeCompletingOnce is internal to the library,
// whose class of this name the stand-in may not replace): makeCompletingOnce keeps the update as the state.
package app.coroutines

open class AbstractCoroutine {
    @JvmField
    var state: Any? = null

    open fun makeCompletingOnce(proposedUpdate: Any?): Any? {
        state = proposedUpdate
        return proposedUpdate
    }
}
