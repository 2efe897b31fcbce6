// Stand-in for Play services' direct task executor (TaskRunners.immediate).
package tasks

import java.util.concurrent.Executor

object TaskRunners {
    @JvmField
    val immediate = Executor { it.run() }
}
