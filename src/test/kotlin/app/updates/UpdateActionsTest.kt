/*
 * Checks how the update handlers built by ProviderFactory for ids 8, 14 and 15 react to each kind
 * of update. They use the component from the Robolectric application and a scope on
 * Dispatchers.Unconfined, so launched work runs during the call and the counters can be checked
 * right away. The error handler keeps one tracked job per controller, cancelling the old one
 * before it relaunches.
 */
package app.updates

import com.cyravel.quiz.QuizApplication
import di.AppComponent
import di.ProviderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UpdateActionsTest {
    private val component = (RuntimeEnvironment.getApplication() as QuizApplication).generatedComponent() as AppComponent
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun errorUpdateCancelsTheTrackedJobAndRelaunchesTheRetry() {
        var retries = 0
        // Each launch counts a retry and then suspends until cancelled, so a job stays active
        // until something cancels it.
        val controller = UpdateController(scope) { retries++; awaitCancellation() }
        val dispatcher = ProviderFactory(component, 8).get() as EventDispatcher
        dispatcher.onErrorUpdate(controller)
        val first = controller.job!!
        // The second error cancels the job from the first call and launches a fresh one, which is
        // why retries ends at 2.
        dispatcher.onErrorUpdate(controller)
        assertTrue(first.isCancelled)
        assertTrue(controller.job!!.isActive)
        assertEquals(2, retries)
    }

    @Test
    fun recordUpdatePublishesAndSectionUpdateSyncs() {
        var published = 0
        (ProviderFactory(component, 14).get() as ClockProvider).onRecordUpdate(UpdateRecordHolder { published++ })
        // A record update publishes exactly once.
        assertEquals(1, published)

        var synced = 0
        val stats = ProviderFactory(component, 15).get() as StatsProvider
        stats.onSectionUpdate(SectionState(scope) { synced++ })
        assertEquals(1, synced)
        // The section handler only works with a SectionState; any other holder fails with
        // ClassCastException.
        val error = runCatching { stats.onSectionUpdate(object : SectionUpdateHolder {}) }.exceptionOrNull()
        assertTrue(error is ClassCastException)
    }
}
