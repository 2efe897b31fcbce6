package app.ui.intent

import a2.C_2

/**
 * Turns a no-argument call on the receiver into a () -> Unit action.
 */
class MethodReferenceAction(
    private val receiver: C_2,
) : () -> Unit {
    override fun invoke() {
        receiver.m()
    }
}
