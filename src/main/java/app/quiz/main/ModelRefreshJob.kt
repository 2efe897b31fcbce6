/*
 * Shows the subscription dialog for a model. It reads the remote config, does nothing if that is
 * null, and otherwise puts the config's telegram texts with DataState.LOADED into the home state's
 * dialog.
 */
package app.quiz.main

import kotlinx.coroutines.CoroutineScope

class ModelRefreshJob(
    private val viewModel: HomeViewModel,
    private val model: QuizModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val config = viewModel.remoteConfigRepository.get() ?: return
        val telegram = config.telegram
        val dialog = LinkInfo(
            telegram.title,
            telegram.message,
            telegram.confirmText,
            telegram.dismissText,
            DataState.LOADED,
            model,
        )
        viewModel.updateState { copy(dialog = dialog) }
    }
}
