// Stands in for okhttp3.ConnectionPool: the keep-alive settings of idle connections.
package okhttp3

import java.util.concurrent.TimeUnit

class ConnectionPool(@JvmField val keepAlive: Long, @JvmField val timeUnit: TimeUnit)
