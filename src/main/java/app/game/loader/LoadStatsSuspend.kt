package app.game.loader

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun GameViewModel.loadStats() {
    try {
        val screenMode = gameInteractor
        withContext(screenMode.dispatchersProvider.io) {
            screenMode.updateStats()
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates rather than being handled as a stats error.
        throw e
    } catch (t: Throwable) {
        processError(t)
    }
}
