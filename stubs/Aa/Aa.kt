// Stands in for kotlinx.coroutines.AbstractCoroutine: W is makeCompletingOnce.
package Aa

open class q_2 {
    @JvmField
    var a: Any? = null

    open fun W(proposedUpdate: Any?): Any? {
        a = proposedUpdate
        return proposedUpdate
    }
}
