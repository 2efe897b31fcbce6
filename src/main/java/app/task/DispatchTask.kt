package app.task

import okhttp3.internal.closeQuietly
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RealConnectionPool
import okhttp3.internal.http2.Http2Connection
import java.io.IOException

/**
 * The type picks the work: 0 runs the target (a () -> Unit), 1 cleans a RealConnectionPool, any other
 * value pings an Http2Connection. A target of the wrong class throws ClassCastException on the cast.
 */
class DispatchTask(
    @JvmField val type: Int,
    @JvmField val target: Any,
    name: String,
) : Task2(name = name, cancelable = true) {

    constructor(connectionPool: RealConnectionPool, name: String) : this(1, connectionPool, name)

    override fun runOnce(): Long {
        return when (type) {
            0 -> {
                (target as () -> Unit).invoke()
                return -1L
            }

            1 -> {
                val connectionPool = target as RealConnectionPool
                // Evicts idle connections from the pool.
                val now = System.nanoTime()

                var inUseConnectionCount = 0
                var idleConnectionCount = 0
                var longestIdleConnection: RealConnection? = null
                // Starts at MIN_VALUE so the first idle connection always becomes the longest
                // idle.
                var longestIdleDurationNs = Long.MIN_VALUE

                // Find either a connection to evict, or the time that the next eviction is due.
                for (connection in connectionPool.connections) {
                    // Holding the connection lock keeps the allocation count and idleAtNanos
                    // consistent with each other during the scan.
                    synchronized(connection) {
                        // If the connection is in use, keep searching.
                        if (connectionPool.pruneAndGetAllocationCount(connection, now) > 0) {
                            inUseConnectionCount++
                        } else {
                            idleConnectionCount++

                            val idleDurationNs = now - connection.idleAtNanos
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleDurationNs = idleDurationNs
                                longestIdleConnection = connection
                            }
                        }
                    }
                }

                when {
                    // Evicts at most one connection per run. Returning 0 asks for an immediate
                    // rerun to evict more. Otherwise an idle connection gives the remaining
                    // keep-alive; for example, 300 s keep-alive and 120 s idle returns 180 s in
                    // nanoseconds.
                    longestIdleDurationNs >= connectionPool.keepAliveDurationNs ||
                        idleConnectionCount > 5 -> {
                        // We've found a connection to evict. Remove it from the list, then close it below
                        // (outside of the synchronized block).
                        return longestIdleConnection!!.run {
                            // Re-check that the connection is eligible for eviction when holding
                            // its lock.
                            synchronized(this) {
                                if (allocations.isNotEmpty()) return@run 0L // Connection is not idle.
                                // This sum equals now only while idleAtNanos is unchanged since
                                // the scan, because the duration was computed as now minus
                                // idleAtNanos.
                                if (idleAtNanos + longestIdleDurationNs != now) {
                                    return@run 0L // Connection has been refreshed since we last checked.
                                }
                                noNewExchanges = true
                                connectionPool.connections.remove(longestIdleConnection)
                            }

                            longestIdleConnection.socket!!.closeQuietly()

                            if (connectionPool.connections.isEmpty()) {
                                connectionPool.taskRunner.kick()
                            }

                            return 0L
                        }
                    }

                    // Otherwise, return the duration to wait until we clean up again.
                    idleConnectionCount > 0 -> {
                        // A connection will be ready to evict soon.
                        return connectionPool.keepAliveDurationNs - longestIdleDurationNs
                    }

                    // Reached only when no connection is idle.
                    inUseConnectionCount > 0 -> {
                        // All connections are in use. It'll be at least the keep alive duration
                        // 'til we run again.
                        return connectionPool.keepAliveDurationNs
                    }

                    else -> {
                        // No connections, idle or in use.
                        return -1L
                    }
                }
            }

            else -> {
                val http2Session = target as Http2Connection
                try {
                    // Both outcomes return -1, so this task never reschedules itself. An
                    // IOException closes the session instead of propagating.
                    http2Session.writer.ping(reply = false, payload1 = 2, payload2 = 0)
                } catch (e: IOException) {
                    http2Session.close(2, 2, e)
                }
                return -1L
            }
        }
    }
}
