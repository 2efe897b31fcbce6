/*
 * Fetches the result for one answer mode of the current session on the IO dispatcher and hands it
 * to processAnswerModeResult, sending failures to processError.
 */
package app.game.loader

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun GameViewModel.loadAnswerMode(answerModeId: Int) {
    try {
        // A null sessionId throws here, so it is reported through processError like any other
        // failure.
        val sessionId = screenState.value.sessionId!!
        val type = screenState.value.type
        val answerMode = withContext(gameInteractor.dispatchersProvider.io) {
            gameInteractor.getAnswerModeResult(sessionId, answerModeId, type)
        }
        processAnswerModeResult(answerMode)
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        processError(t)
    }
}
