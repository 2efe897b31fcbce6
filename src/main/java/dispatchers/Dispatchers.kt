/*
 * Exposes the coroutine Default dispatcher through one shared holder object.
 */
package dispatchers

import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    val defaultDispatcher = Dispatchers.Default
}
