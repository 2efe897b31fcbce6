// Stands in for okhttp3's connection pool (okhttp3.internal.connection): its connections, keep-alive and
// allocation counts.
package okhttp3.internal.connection

import java.lang.ref.Reference
import java.net.Socket
import java.util.concurrent.ConcurrentLinkedQueue
import okhttp3.internal.concurrent.TaskRunner

class RealConnection(@JvmField var socket: Socket?) {
    @JvmField var idleAtNanos = System.nanoTime()

    @JvmField val allocations: MutableList<Reference<*>> = ArrayList()

    @JvmField var noNewExchanges = false
}

class RealConnectionPool(@JvmField val taskRunner: TaskRunner, @JvmField val keepAliveDurationNs: Long) {
    @JvmField val connections: MutableCollection<RealConnection> = ConcurrentLinkedQueue()

    // Drops allocations whose owner was collected; a connection emptied that way is due for eviction now.
    fun pruneAndGetAllocationCount(connection: RealConnection, now: Long): Int {
        if (connection.allocations.removeAll { it.get() == null } && connection.allocations.isEmpty()) {
            connection.idleAtNanos = now - keepAliveDurationNs
        }
        return connection.allocations.size
    }
}
