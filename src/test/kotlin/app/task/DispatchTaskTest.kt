/*
 * Checks DispatchTask.runOnce in three forms using real OkHttp internals: a connection-pool
 * cleanup, a plain block, and an HTTP/2 ping. runOnce returns the nanoseconds until the next run,
 * or -1 for none. The cleanup case walks from an empty pool through in-use, idle and expired
 * connections.
 */
package app.task

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.net.Socket
import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RealConnectionPool
import okhttp3.internal.http2.Http2Connection
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DispatchTaskTest {
    /**
     * A five-minute keep-alive in nanoseconds; the cleanup waits below are measured against it.
     */
    private val keepAlive = TimeUnit.SECONDS.toNanos(300)

    /**
     * Builds an unconnected connection whose idle time is backdated by idleSeconds; a weak
     * reference to owner counts as an active allocation.
     */
    private fun connection(idleSeconds: Long, owner: Any? = null) = RealConnection(Socket()).apply {
        idleAtNanos = System.nanoTime() - TimeUnit.SECONDS.toNanos(idleSeconds)
        if (owner != null) allocations += WeakReference(owner)
    }

    @Test
    fun poolCleanupEvictsLongestIdleOrReturnsTheWait() {
        // The task runner executes tasks inline, so nothing is scheduled in the background during
        // the test.
        val pool = RealConnectionPool(TaskRunner { it.run() }, keepAlive)
        val task = DispatchTask(pool, "cleanup")
        assertEquals(-1L, task.runOnce())

        val owner = Any()
        pool.connections += connection(0, owner)
        // With only an in-use connection nothing can be evicted, so the full keep-alive is
        // returned.
        assertEquals(keepAlive, task.runOnce())

        pool.connections += connection(120)
        val wait = task.runOnce()
        // A connection idle for 120 seconds is due in 300 - 120 = 180 seconds; the 179 lower bound
        // allows for time passing between setup and the call.
        assertTrue(wait in TimeUnit.SECONDS.toNanos(179)..TimeUnit.SECONDS.toNanos(180))

        val stale = connection(400)
        pool.connections += stale
        // 400 seconds exceeds the keep-alive, so the stale connection is evicted and 0 asks for an
        // immediate rerun.
        assertEquals(0L, task.runOnce())
        assertTrue(stale.noNewExchanges)
        assertTrue(stale.socket!!.isClosed)
        assertEquals(2, pool.connections.size)
        // The in-use connection survives with its allocation intact.
        assertSame(owner, pool.connections.first().allocations.single().get())
    }

    @Test
    fun blockRunsAndPingIsWrittenOrClosesSession() {
        var ran = false
        assertEquals(-1L, DispatchTask(0, { ran = true }, "block").runOnce())
        assertTrue(ran)

        val sink = ByteArrayOutputStream()
        // Argument 2 selects the ping; a successful write leaves nothing to reschedule.
        assertEquals(-1L, DispatchTask(2, Http2Connection(sink), "ping").runOnce())
        assertArrayEquals(byteArrayOf(0, 0, 8, 6, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0), sink.toByteArray())

        val failure = IOException("broken pipe")
        val session = Http2Connection(object : OutputStream() {
            override fun write(b: Int) = throw failure
        })
        // A failing write closes the session with that very exception instead of throwing out of
        // runOnce.
        assertEquals(-1L, DispatchTask(2, session, "ping").runOnce())
        assertSame(failure, session.closeCause)
    }
}
