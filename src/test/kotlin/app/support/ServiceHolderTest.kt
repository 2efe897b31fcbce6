/*
 * Drives ServiceHolder through its many constructors, each wrapping a different collaborator, and
 * checks each behaviour against real Android and library objects under Robolectric with
 * QuizApplication and its generated component. The cases cover category and settings-item lookups
 * from the component, dependency registration, transport backend discovery from service metadata,
 * stack-trace trimming, a marker file and a file lock, focus requests, a messenger resend, and
 * evaluation over primary and secondary maps. Each test builds its own holder, so the tests share
 * only the application and its database.
 */
package app.support

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.SpecialEffectsController
import com.cyravel.quiz.QuizApplication
import com.cyravel.quiz.data.database.content.ContentDatabase
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.measurement.c_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.persistence.FileStore
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import di.AppComponent
import items.ItemType
import items.SelectItem
import items.TextItem
import java.io.File
import java.util.TreeMap
import kotlinx.coroutines.runBlocking
import messaging.MessengerClient
import model.Category
import nodes.Dependency
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl
import script.EventHolder
import script.ScriptContext
import widget.FocusHandle
import widget.FocusView

/**
 * Concrete subclass whose class name is written into the discovery metadata, so the test can check
 * that findBackend instantiates exactly this type.
 */
class NamedBackend : CctBackendFactory()

@RunWith(RobolectricTestRunner::class)
@Config(application = QuizApplication::class)
class ServiceHolderTest {
    /**
     * These are getters rather than stored values, so each access reads the application
     * Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as QuizApplication
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun categoriesComeByOrdinalWithoutIdZero() = runBlocking {
        val db = component.contentDatabaseHolder.get() as ContentDatabase
        // Rows are inserted by position: id 0, then id 2 with 5 in the second column, then id 1
        // with 7. The expected order 2 then 1 is the reverse of id order, and it matches the 5 and
        // 7 in the second column; the id-0 row must be dropped.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO category VALUES (?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?)",
            arrayOf(0, 0, "all", "", "", 0, 2, 5, "b", "ib", "x", 3, 1, 7, "a", "ia", "y", 4),
        )
        val holder = AppComponent.createThemeHolder(component)
        assertEquals(listOf(2, 1), (holder.getCategories() as List<*>).map { (it as Category).id })
        // The last two constructor values are not in the inserted row, so getCategory fills them
        // in itself.
        assertEquals(Category(1, 7, "a", "ia", "y", 4, 32, 0), holder.getCategory(1))
    }

    @Test
    fun settingsItems() {
        val holder = AppComponent.createServiceHolder(component)
        // Both expected items carry id 17 and type SELECT_CONTENT; the header also pairs the title
        // string with the next resource's string.
        assertEquals(TextItem(17, ItemType.SELECT_CONTENT, app.getString(2131820960)), holder.createItem(ItemType.SELECT_CONTENT, 2131820960))
        val header = SelectItem(17, ItemType.SELECT_CONTENT, app.getString(2131820960), app.getString(2131820961))
        assertEquals(header, holder.createHeader(null, true))
        // A non-null first argument combined with false yields no header at all.
        assertNull(holder.createHeader("x", false))
    }

    @Test
    fun dependencySets() {
        // The boolean flag picks one of two registration sets, so registering under false does not
        // mark the dependency under true.
        val holder = ServiceHolder(1)
        val a = Dependency("a")
        holder.register(a, false)
        assertFalse(holder.isRegistered(a, true))
        assertTrue(holder.isRegistered(a, false))
        holder.register(a, true)
        assertTrue(holder.isRegistered(a, true))
        assertTrue(holder.hasPending())
    }

    @Test
    fun backendsComeFromBackendMetadata() {
        val info = ServiceInfo().apply {
            packageName = app.packageName
            name = TransportBackendDiscovery::class.java.name
            metaData = Bundle().apply {
                // The key prefix marks a backend entry, and the value is a comma-separated list.
                // The blank name between the two is expected to be skipped, which leaves cct and
                // legacy both mapped to NamedBackend.
                putString("backend:" + NamedBackend::class.java.name, "cct, ,legacy")
                // Keys without the backend prefix are ignored, so this value never becomes a
                // backend name.
                putString("other:x", "skipped")
            }
        }
        // Registering the service with the package manager is what lets discovery find the
        // metadata bundle.
        shadowOf(app.packageManager).addOrUpdateService(info)
        val holder = ServiceHolder(app as Context)
        assertTrue(holder.findBackend("legacy") is NamedBackend)
        assertNull(holder.findBackend("skipped"))
        assertEquals(mapOf("cct" to NamedBackend::class.java.name, "legacy" to NamedBackend::class.java.name), holder.secondary)
    }

    @Test
    fun tracesOverTheLimitAreTrimmed() {
        // The frames are named m0 to m1499, so the trimmed result can be checked by method name.
        val frames = Array(1500) { StackTraceElement("C", "m$it", null, it) }
        val holder = ServiceHolder(StackTraceTrimmingStrategy { it.copyOfRange(0, 1100) })
        val short = frames.copyOfRange(0, 1024)
        // A trace of exactly 1024 frames comes back as the same array, untouched.
        assertSame(short, holder.getTrimmedStackTrace(short))
        // The strategy cuts 1500 frames to 1100, which is still over 1024, so the holder shortens
        // further while keeping both ends: the result starts at m0 and ends at m1099.
        val trimmed = holder.getTrimmedStackTrace(frames)
        assertEquals(1024, trimmed.size)
        assertEquals("m0", trimmed[0].methodName)
        assertEquals("m1099", trimmed[1023].methodName)
        // Once a strategy brings the trace down to 900 frames, below the limit, that size is kept
        // without a further cut.
        val second = ServiceHolder(*arrayOf(StackTraceTrimmingStrategy { it.copyOfRange(0, 1100) }, StackTraceTrimmingStrategy { it.copyOfRange(0, 900) }))
        assertEquals(900, second.getTrimmedStackTrace(frames).size)
    }

    @Test
    fun filesLocksAndServices() {
        // The marker name is resolved against the FileStore root, which is where the next
        // assertion looks for it.
        ServiceHolder(".marker", FileStore(app)).createMarkerFile()
        assertTrue(File(FileStore(app).rootDir, ".marker").exists())
        // The lock file appears in the app's files directory. Releasing and then acquiring again
        // checks that a release lets a second acquire succeed.
        val lock = ServiceHolder.acquireLock(app)!!
        assertTrue(File(app.filesDir, "generatefid.lock").exists())
        lock.releaseLock()
        ServiceHolder.acquireLock(app)!!.releaseLock()
        assertTrue(ServiceHolder(android.view.View(app)).getInputMethodManager() is InputMethodManager)
        // matches passes its argument to the predicate, so y matches even though the holder was
        // built with x.
        assertTrue(ServiceHolder("x") { it == "y" }.matches("y"))
        val animator = ValueAnimator.ofInt(0, 1)
        animator.start()
        // Cancelling the effect operation must end the running animator, which isStarted then
        // confirms.
        ServiceHolder(animator, SpecialEffectsController.Operation(null)).onCancel()
        assertFalse(animator.isStarted)
    }

    @Test
    fun focusIsRequestedOnlyWithAHandle() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = FocusView(activity)
        activity.setContentView(view)
        // The window must report focus and the main looper must be drained before a focus request
        // can take effect.
        Shadow.extract<ShadowViewRootImpl>(view.viewRootImpl).callWindowFocusChanged(true)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Without a FocusHandle the view stays non-focusable; with one, the view takes focus.
        ServiceHolder(view).requestFocusIfNeeded()
        assertFalse(view.isFocusable)
        ServiceHolder(view, FocusHandle()).requestFocusIfNeeded()
        assertTrue(view.isFocused)
    }

    @Test
    fun messengerMarkerResendsTheRequest() {
        val request = Bundle().apply { putString("q", "1") }
        // The fake client answers every send with a copy of the request plus r set to 2, so a
        // resend can be recognised by that key.
        val client = MessengerClient { Task<Bundle>().apply { setResult(Bundle(it).apply { putString("r", "2") }) } }
        val holder = ServiceHolder(client, request)
        val plain = Task<Bundle>().apply { setResult(Bundle()) }
        // A response without the google.messenger key passes through as the same task.
        assertSame(plain, holder.then(plain))
        val marked = Task<Bundle>().apply { setResult(Bundle().apply { putString("google.messenger", "") }) }
        // A response carrying that key triggers a fresh send of the stored request.
        assertEquals("2", (holder.then(marked)!!.result as Bundle).getString("r"))
    }

    @Test
    fun evaluateRestoresTheEventOnlyForPrimaryStatusTwo() {
        val event = c_2("e", 1L, hashMapOf("k" to 0))
        val holder = EventHolder(event)
        // setK wraps a lambda that writes value under key k in the held event and returns result,
        // so the final k shows which step ran last.
        fun setK(value: Int, result: Any?) = o_2 { _, _ -> (holder.event as c_2).c["k"] = value; result }
        val evaluator = ServiceHolder(10)
        (evaluator.primary as TreeMap<Int, Any>)[2] = setK(2, g_2(2.0))
        (evaluator.primary as TreeMap<Int, Any>)[1] = setK(1, g_2(1.0))
        // The TreeMap keeps keys sorted whatever the insertion order, so adding key 2 first does
        // not affect the outcome.
        evaluator.evaluate(ScriptContext(), holder)
        assertEquals(1, (holder.event as c_2).c["k"])
        (evaluator.primary as TreeMap<Int, Any>).clear()
        (evaluator.secondary as TreeMap<Int, Any>)[1] = setK(5, "x")
        // With primary emptied, the secondary step runs, and its write of 5 stays in the event.
        evaluator.evaluate(ScriptContext(), holder)
        assertEquals(5, (holder.event as c_2).c["k"])
    }
}
