/*
 * Uses QuestDao's constructors in unrelated library roles and checks only what each leaves
 * visible. A fake gservices provider backs cached key lookups, and Robolectric's shadow context
 * records started activities. Counters show how often lazy values and cached serializers compute,
 * and the main looper is idled before font callbacks are checked. Each expected value is traced
 * from the inputs its test sets up.
 */
package app.data

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.provider.FontRequestWorker.TypefaceResult
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import androidx.core.provider.RequestExecutor
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.measurement.J1_2
import com.yandex.div.core.font.DivTypefaceProvider
import com.yandex.div2.DivFontWeight
import kotlin.reflect.typeOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestDaoLibraryTest {
    class Foo

    /**
     * A fake content provider that answers key-value queries from its map; the first test
     * registers it under the gservices authority.
     */
    class Gservices : ContentProvider() {
        val values = HashMap<String, String>()

        override fun query(uri: Uri, p: Array<String>?, s: String?, args: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("key", "value")).apply {
                // A /prefix query returns every key that starts with any argument; any other path
                // returns only the key equal to the first argument.
                values.filter { (k, _) -> if (uri.path == "/prefix") args!!.any { k.startsWith(it) } else k == args!![0] }
                    .forEach { addRow(arrayOf(it.key, it.value)) }
            }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, args: Array<String>?) = 0
    }

    @Test
    fun gservicesLookupCachesUntilTheProviderChanges() {
        val context = RuntimeEnvironment.getApplication()
        val provider = Robolectric.setupContentProvider(Gservices::class.java, "com.google.android.gsf.gservices")
        provider.values.putAll(mapOf("k" to "v1", "p:a" to "pa"))
        B1_2.a.i = arrayOf("p:")
        // Each lookup builds a new QuestDao, so a value cached across lookups must live outside
        // any single instance.
        fun lookup(key: String) = QuestDao(J1_2(null, null, context, null), 0, key).lookup()
        assertEquals("v1", lookup("k"))
        provider.values["k"] = "v2"
        // The provider now holds v2, but v1 comes back because no change has been notified.
        assertEquals("v1", lookup("k"))
        context.contentResolver.notifyChange(A1_2.a, null)
        // After the change notification, the new value is read from the provider.
        assertEquals("v2", lookup("k"))
        assertEquals("pa", lookup("p:a"))
        // A key with the listed prefix but no provider entry gives null.
        assertEquals(null, lookup("p:b"))
        assertTrue(B1_2.a.h)
    }

    @Test
    fun linkIsOpenedAndReportedHandled() {
        val context = RuntimeEnvironment.getApplication()
        // The argument is appended to the base URL, and the started activity carries the joined
        // URL; handle reports true.
        assertTrue(QuestDao(context, 0, "https://example.org/").handle("page"))
        assertEquals("https://example.org/page", shadowOf(context).nextStartedActivity.dataString)
    }

    @Test
    fun toStringListsAddedPairsAndValueComputesOnce() {
        val named = QuestDao(Foo())
        named.add(1, "a")
        named.add(2, "b")
        // Each add takes a value and then a name, and toString prints it as name=value after the
        // class's simple name.
        assertEquals("Foo{a=1, b=2}", named.toString())
        var runs = 0
        val lazy = QuestDao { ++runs }
        // Two reads give 1 and 1, so the block runs once and its result is kept.
        assertEquals(listOf<Any>(1, 1), listOf(lazy.value(), lazy.value()))
        // A block that returns null makes value() throw ConcurrentModificationException.
        assertTrue(runCatching { QuestDao { null }.value() }.exceptionOrNull() is ConcurrentModificationException)
        // Three values with no positions give evenly spaced stops 0, 0.5 and 1 in the second
        // array.
        assertEquals(listOf(0f, 0.5f, 1f), (QuestDao(1, 2, 3).second as FloatArray).toList())
        val stops = QuestDao(arrayListOf(1, 2), arrayListOf(0f, 0.3f))
        // Given values and positions come back unchanged, as an IntArray and a FloatArray.
        assertEquals(listOf(1, 2, 0f, 0.3f), (stops.first as IntArray).toList() + (stops.second as FloatArray).toList())
        // Two values with only one position fail with IndexOutOfBoundsException.
        assertTrue(runCatching { QuestDao(arrayListOf(1, 2), arrayListOf(0f)) }.exceptionOrNull() is IndexOutOfBoundsException)
    }

    @Test
    fun serializerCacheStoresResultsAndFailuresOnce() {
        var runs = 0
        // The factory counts its calls and fails for String, so runs shows how often each key is
        // computed.
        val cache = QuestDao { key, _ -> runs++; if (key == String::class) error("no serializer") else "ser" }
        val types = arrayListOf(typeOf<Int>())
        assertEquals("ser", cache.get(List::class, types).getOrNull())
        assertEquals("ser", cache.get(List::class, types).getOrNull())
        assertTrue(cache.get(String::class, types).isFailure)
        assertTrue(cache.get(String::class, types).isFailure)
        // There is one computation for List and one for String, so both the value and the failure
        // are cached.
        assertEquals(2, runs)
    }

    @Test
    fun typefaceFallsBackToDefaultProvider() {
        val bold = Typeface.create("serif", Typeface.BOLD)
        val serif = object : DivTypefaceProvider {
            // Only weight 700 resolves, and BOLD with no override maps to it.
            override fun getTypefaceFor(weight: Int) = if (weight == 700) bold else null
        }
        val fonts = QuestDao(hashMapOf("serif" to serif), object : DivTypefaceProvider {
            override fun getTypefaceFor(weight: Int): Typeface? = null
        })
        assertSame(bold, fonts.getTypeface("serif", DivFontWeight.BOLD, null))
        // An explicit weight of 300 overrides BOLD; both providers return null, so
        // Typeface.DEFAULT is used.
        assertSame(Typeface.DEFAULT, fonts.getTypeface("serif", DivFontWeight.BOLD, 300L))
        // An unknown family also ends at Typeface.DEFAULT.
        assertSame(Typeface.DEFAULT, fonts.getTypeface("mono", DivFontWeight.BOLD, null))
    }

    @Test
    fun typefaceResultsAndWorkStopsAreDispatched() {
        val events = ArrayList<Any>()
        val callback = object : FontRequestCallback() {
            override fun onTypefaceRetrieved(typeface: Typeface) { events += typeface }
            override fun onTypefaceRequestFailed(reason: Int) { events += reason }
        }
        val results = QuestDao(callback, 0, RequestExecutor.HandlerExecutor(Handler(Looper.getMainLooper())))
        // Code 0 with a typeface is delivered as retrieved; a null typeface with -3 is delivered
        // as a failure with that reason.
        results.onTypefaceResult(TypefaceResult(Typeface.SERIF, 0))
        results.onTypefaceResult(TypefaceResult(null, -3))
        // Callbacks run through the main looper's handler, so the events are checked only after it
        // is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(Typeface.SERIF, -3), events)

        val processor = Processor()
        val token = StartStopToken("work-1")
        processor.startWork(token) { events += "stopped $it" }
        // The executor runs tasks inline, so the stop has reached the callback by the time
        // stopWork returns.
        QuestDao(processor, object : TaskExecutor {
            override fun executeOnTaskThread(runnable: Runnable) = runnable.run()
        }).stopWork(token, 7)
        // The reason 7 passed to stopWork reaches the callback given to startWork.
        assertEquals("stopped 7", events.last())
    }
}
