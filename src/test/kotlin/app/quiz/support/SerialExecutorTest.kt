/*
 * Checks that SerialExecutor runs submitted tasks one at a time and in submission order. It does
 * this over a thread-per-task executor and over a four-thread pool, both of which would run the
 * tasks in parallel on their own. Each task raises an active counter, records the highest value
 * seen and sleeps briefly to make overlap likely. It then appends its index and lowers the
 * counter.
 */
package app.quiz.support

import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.*
import org.junit.Test

class SerialExecutorTest {
    private fun runsInOrderOneAtATime(executor: SerialExecutor) {
        val order = Collections.synchronizedList(ArrayList<Int>())
        val active = AtomicInteger()
        val most = AtomicInteger()
        val done = CountDownLatch(20)
        repeat(20) { i ->
            executor.execute {
                // most can end at 1 only if no two tasks ever ran at the same time.
                most.accumulateAndGet(active.incrementAndGet(), ::maxOf)
                Thread.sleep(1)
                order += i
                active.decrementAndGet()
                done.countDown()
            }
        }
        // The timeout turns a stalled queue into a failure instead of a hung test.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals((0 until 20).toList(), order)
        assertEquals(1, most.get())
    }

    @Test
    fun overAnExecutor() = runsInOrderOneAtATime(SerialExecutor(Executor { Thread(it).start() }))

    @Test
    fun overAnExecutorService() = runsInOrderOneAtATime(SerialExecutor(Executors.newFixedThreadPool(4)))

    @Test
    fun wrappedRequestText() {
        // WrappedRequest's text form and its TAG constant are checked as exact strings.
        assertEquals("NetworkRequestCompat(wrapped=r)", WrappedRequest("r").toString())
        assertEquals("WM-NetworkRequestCompat", WrappedRequest.TAG)
    }
}
