package app.updates

import kotlinx.coroutines.launch

/**
 * Reference to `onErrorUpdate`.
 *
 * Cancels the controller's current job and launches a new one in its scope.
 */
internal object ErrorUpdateAction : (UpdateTarget) -> Unit {

    /**
     * Throws ClassCastException unless target is an UpdateController.
     */
    override fun invoke(target: UpdateTarget) {
        val controller = target as UpdateController
        // Cancelling before reassigning keeps at most one tracked retry job; a null job is
        // skipped.
        controller.job?.cancel()
        controller.job = controller.scope.launch {
            retryErrorUpdate(controller)
        }
    }
}
