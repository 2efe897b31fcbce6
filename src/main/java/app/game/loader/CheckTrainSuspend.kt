/*
 * Saves training progress on the IO dispatcher only when the interactor reports GameMode.TRAIN,
 * and sends failures to processError. It then updates isScreenHintVisible whether the save
 * succeeded, failed or was cancelled.
 */
package app.game.loader

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import mode.GameMode

internal suspend fun GameViewModel.checkTrain() {
    try {
        try {
            if (gameInteractor.getMode() == GameMode.TRAIN) {
                withContext(gameInteractor.dispatchersProvider.io) {
                    gameInteractor.saveTrainProgress()
                }
            }
        } catch (e: CancellationException) {
            // Cancellation skips processError, but the finally block below still runs.
            throw e
        } catch (t: Throwable) {
            processError(t)
        }
    } finally {
        // The state is updated on success, failure and cancellation alike
        updateState(screenState.value.copy(isScreenHintVisible = ScreenHint))
    }
}
