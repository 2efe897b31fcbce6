package base

import androidx.lifecycle.ViewModel
import app.dispatchers.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.AppLogger

/**
 * Holds the screen state of type S and handles actions of type A on a main-thread scope that
 * is cancelled when the view model is cleared.
 */
abstract class BaseViewModel<S, A>(
    open val logger: AppLogger,
    dispatchersProvider: DispatchersProvider,
    initState: S,
) : ViewModel() {
    val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.main)

    private val mutableState = MutableStateFlow(initState)
    val state: StateFlow<S> = mutableState.asStateFlow()
    val uiState: StateFlow<S> get() = state

    abstract fun onAction(action: A)

    fun setState(state: S) {
        mutableState.value = state
    }

    fun updateState(state: S) = setState(state)

    fun updateState(block: S.() -> S) = mutableState.update(block)

    fun handleError(error: Throwable) {
        logger.log(javaClass.simpleName, "Error: ${error.stackTraceToString()}")
    }

    override fun onCleared() {
        scope.cancel()
    }
}
