package dispatchers

import kotlinx.coroutines.Dispatchers

typealias DispatchersProvider = app.dispatchers.DispatchersProvider

object DispatcherHolder {
    val defaultDispatcher = Dispatchers.Default
}
