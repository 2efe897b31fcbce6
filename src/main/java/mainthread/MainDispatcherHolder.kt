package mainthread

import kotlinx.coroutines.Dispatchers

object MainDispatcherHolder {
    val dispatcher = Dispatchers.Main
}
