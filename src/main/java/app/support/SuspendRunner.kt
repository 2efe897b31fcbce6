/*
 * Turns a target and a session block into a suspending function value that ignores its scope and
 * passes both to `runSession`.
 */
package app.support

import app.ui.screens.ListItemLambda
import kotlinx.coroutines.CoroutineScope
import session.runSession

class SuspendRunner(val target: ListItemLambda, val block: SessionBlock) :
    suspend (CoroutineScope) -> Nothing {

    override suspend fun invoke(scope: CoroutineScope): Nothing {
        runSession(target, block)
    }

}
