// Stands in for an HTTP client's connection pool: its connections, keep-alive and allocation counts.
package connection

import app.task.TaskRunner
import java.lang.ref.Reference
import java.net.Socket
import java.util.concurrent.ConcurrentLinkedQueue

class PoolConnection(@JvmField var socket: Socket?) {
    @JvmField var idleAtNanos = System.nanoTime()

    @JvmField val allocations: MutableList<Reference<*>> = ArrayList()

    @JvmField var noNewExchanges = false
}

class ConnectionPool(@JvmField val taskRunner: TaskRunner, @JvmField val keepAliveDurationNs: Long) {
    @JvmField val connections: MutableCollection<PoolConnection> = ConcurrentLinkedQueue()

    // Drops allocations whose owner was collected; a connection emptied that way is due for eviction now.
    fun pruneAndGetAllocationCount(connection: PoolConnection, now: Long): Int {
        if (connection.allocations.removeAll { it.get() == null } && connection.allocations.isEmpty()) {
            connection.idleAtNanos = now - keepAliveDurationNs
        }
        return connection.allocations.size
    }
}
