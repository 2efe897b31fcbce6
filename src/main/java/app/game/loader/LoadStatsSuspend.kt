/*
 * Refreshes stats on the IO dispatcher. Cancellation is rethrown so the coroutine still stops, and
 * any other failure goes to processError.
 */
package app.game.loader

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun GameViewModel.loadStats() {
    try {
        withContext(gameInteractor.dispatchersProvider.io) {
            gameInteractor.updateStats()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        processError(t)
    }
}
