package session

import app.support.SessionBlock
import kotlinx.coroutines.awaitCancellation

/** Runs the block on the target, then keeps the session open until it is cancelled. */
suspend fun runSession(target: Any, block: SessionBlock): Nothing {
    block.run(target)
    awaitCancellation()
}
