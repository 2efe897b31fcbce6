package schedulers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val IoScheduler: CoroutineDispatcher = Dispatchers.IO
