/*
 * Loads the update screen's texts once on creation and answers store-link requests by posting a
 * navigation value into state. The init coroutine shows a loading state, then replaces the whole
 * state with the mapped remote config. If fetching or mapping throws, it uses texts from string
 * resources instead. FetchMessageAction resolves the link in a coroutine, and DismissAction clears
 * it at once. Each catch rethrows cancellation, so the Throwable branch never swallows it.
 */
package update

import app.dispatchers.DispatchersProvider
import base.BaseViewModel
import app.remoteconfig.LinkProvider
import com.cyravel.quiz.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import logging.AppLogger
import app.support.ServiceHolder
import initializers.LazyInitializer
import timber.log.Timber

class UpdateViewModel(
    val remoteConfigRepository: LinkProvider,
    val resourceProvider: LazyInitializer,
    val messageSource: ServiceHolder,
    override val logger: AppLogger,
    dispatchersProvider: DispatchersProvider,
) : BaseViewModel<State, UpdateAction>(logger, dispatchersProvider, State()) {

    init {
        scope.launch {
            // The loading state is set before the fetch and blanks any earlier texts.
            setState(
                state.value.copy(
                    updateConfig = UpdateConfigUiModel(),
                    isLoading = true,
                ),
            )

            try {
                setState(
                    resourceProvider.mapToState(
                        remoteConfigRepository.fetchConfig(),
                    ),
                )
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                // The fallback is a fresh State, so isLoading returns to false and navigationState
                // to null; the error is then passed to handleError.
                val context = resourceProvider.context

                setState(
                    State(
                        updateConfig = UpdateConfigUiModel(
                            buttonTitle = context.getString(R.string.update_button),
                            message = context.getString(R.string.update_message),
                            title = context.getString(R.string.update_title),
                        ),
                    ),
                )

                handleError(error)
            }
        }
    }

    override fun onAction(action: UpdateAction) {
        when (action) {
            is FetchMessageAction ->
                scope.launch {
                    try {
                        val storeLink = messageSource.getLocalizedName()

                        setState(
                            state.value.copy(
                                navigationState = NavigateToGooglePlay(storeLink),
                            ),
                        )
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Throwable) {
                        // Timber.tag applies only to the next log call, so the error is logged
                        // under this tag.
                        Timber.tag("UpdateViewModel")
                        Timber.e(error)

                        // A failed lookup still posts a navigation, with a null link, so the
                        // request still gets an answer in state.
                        setState(
                            state.value.copy(
                                navigationState = NavigateToGooglePlay(null),
                            ),
                        )
                    }
                }

            // Runs synchronously, with no coroutine, and clears any pending navigation.
            DismissAction -> setState(
                state.value.copy(
                    navigationState = null,
                ),
            )
        }
    }
}
