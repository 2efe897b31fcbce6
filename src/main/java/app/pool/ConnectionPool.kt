package app.pool

import java.util.concurrent.TimeUnit

/** Keep-alive settings of idle connections. */
class ConnectionPool(@JvmField val keepAlive: Long, @JvmField val timeUnit: TimeUnit)
