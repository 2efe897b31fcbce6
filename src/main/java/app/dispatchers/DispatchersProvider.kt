/*
 * Groups the io, default and main coroutine dispatchers into one injectable object.
 */
package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

class DispatchersProvider(
    val io: CoroutineDispatcher,
    val default: CoroutineDispatcher,
    val main: CoroutineDispatcher,
)
