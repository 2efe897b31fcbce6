/*
 * Drives DataHolder's constructors in unrelated library roles, from text and view geometry to
 * insets, settings, ids, databases and action modes. Each test checks only what the holder leaves
 * visible: returned values, view fields, files, preferences or recorded callbacks. Real platform
 * objects are built under Robolectric, so the expected numbers come from the platform's own layout
 * and inset handling.
 */
package app.data

import android.app.Activity
import android.app.Application
import android.graphics.Insets
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.view.ActionMode as SupportActionMode
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.compose.ui.text.android.selection.WordIterator
import androidx.core.internal.view.SupportMenu
import androidx.core.view.WindowInsetsCompat
import androidx.room.Room
import com.cyravel.quiz.data.database.user.UserDatabase
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.ViewUtils
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsController
import com.google.firebase.crashlytics.internal.settings.SettingsRequest
import common.InsetsHandlerConfig
import common.TagSelection
import java.io.File
import java.io.FileNotFoundException
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import selection.Selection
import settingsfetch.SettingsFetcher
import settingsfetch.Workers
import settingsio.SettingsHandler
import tags.SelectionTag

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataHolderLibraryTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun wordBoundariesSkipWhitespace() {
        // Indices are a=0 and b=1, then spaces at 2 and 3, then c=4 and d=5, for a length of 6.
        val text = "ab  cd"
        val words = DataHolder(text, WordIterator(text))
        // Searches go strictly past the offset and skip the spaces. From 6 the previous word end
        // is 2, and from 0 the next word start is 4.
        assertEquals(2, words.previousEndBoundary(6))
        assertEquals(4, words.nextStartBoundary(0))
        // From 4 there is no later word start, and that is reported as -1.
        assertEquals(-1, words.nextStartBoundary(4))
        assertEquals(6, words.nextEndBoundary(2))
        assertEquals(4, words.previousStartBoundary(6))
        // Offset 7 lies past the text length of 6 and is rejected.
        val error = runCatching { words.nextStartBoundary(7) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }

    @Test
    fun viewTransformAppliesTheViewsOwnTransformBeforeOffsetsAndScroll() {
        val root = FrameLayout(context)
        val child = View(context)
        root.addView(child)
        // The child's left 10 and top 20 become its translation in the parent; the root is never
        // laid out and so adds nothing.
        child.layout(10, 20, 50, 60)
        // Scrolling to y -3 shifts the content down, so local y 0 lands at 20 + 3 = 23.
        child.scrollTo(0, -3)
        child.pivotX = 0f
        // Scaling x by 2 about pivot 0 sends local x 1 to 2, and the left offset then makes 12.
        child.scaleX = 2f
        val m = FloatArray(16)
        DataHolder(FloatArray(16)).calculateMatrixToWindow(child, m)
        // Local (1, 0) as a row vector: x = m[0] + m[12], y = m[1] + m[13].
        assertEquals(listOf(12f, 23f), listOf(m[0] + m[12], m[1] + m[13]))
    }

    @Test
    fun tagListenersRunOnlyOnChange() {
        val holder = DataHolder(0)
        val seen = ArrayList<TagSelection>()
        @Suppress("UNCHECKED_CAST")
        (holder.arg1 as ArrayList<(TagSelection) -> Any?>).add { seen.add(it) }
        // By the assertion, neither this update to null nor the repeat of the same selection calls
        // the listeners; only the change to selection does.
        holder.updateTag(null, SelectionTag.DEFAULT)
        val selection = object : Selection {}
        holder.updateTag(selection, SelectionTag.DEFAULT)
        holder.updateTag(selection, SelectionTag.DEFAULT)
        assertEquals(listOf(selection), seen.map { it.selection })
    }

    @Test
    fun bottomSheetInsetsPadAndMarginTheView() {
        val view = View(context)
        // Margin layout params let the top inset be applied as a margin.
        view.layoutParams = ViewGroup.MarginLayoutParams(10, 10)
        val behavior = BottomSheetBehavior<View>().apply { paddingBottomSystemWindowInsets = true; paddingLeftSystemWindowInsets = true; paddingRightSystemWindowInsets = true; marginTopSystemWindowInsets = true }
        // System bars give left 1, top 2, right 3 and bottom 4; mandatory gestures add a bottom of
        // 9.
        val insets = WindowInsets.Builder()
            .setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4))
            .setInsets(WindowInsets.Type.mandatorySystemGestures(), Insets.of(0, 0, 0, 9))
            .build()
        DataHolder(InsetsHandlerConfig(behavior, true), ViewUtils.RelativePadding(5, 7, 16, 0))
            .onApplyWindowInsets(view, WindowInsetsCompat(insets))
        // Each padding is its initial value plus the matching bar inset: 5 + 1, 7 + 3 and 16 + 4.
        assertEquals(listOf(6, 10, 20), listOf(view.paddingLeft, view.paddingRight, view.paddingBottom))
        // The top inset of 2 goes into the margin rather than the padding, because marginTop is
        // set.
        assertEquals(2, (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        // The behavior records the bar top 2 and bottom 4, the gesture bottom 9, and a peek height
        // of 4.
        assertEquals(listOf(2, 4, 9, 4), listOf(behavior.insetTop, behavior.insetBottom, behavior.gestureInsetBottom, behavior.calculatedPeekHeight))
    }

    @Test
    fun fetchedSettingsAreCachedWithExpiry() {
        val file = File(context.filesDir, "settings.json")
        // The fetch lambda returns JSON whose expires_at is 99. The handler given the file is the
        // one whose output the test reads back.
        val controller = SettingsController(SettingsRequest("id-1"), SettingsHandler(), SettingsHandler(file = file), { JSONObject("{\"expires_at\": 99}") }, context)
        // A single run of then must write the file, expose the parsed settings through both the
        // settings reference and the task, and store the request id in the Crashlytics
        // preferences.
        DataHolder(SettingsFetcher(Workers(Executors.newSingleThreadExecutor())), controller).then(null)
        assertEquals(99L, JSONObject(file.readText()).getLong("expires_at"))
        assertEquals(99L, (controller.settings.get() as Settings).expiresAtMillis)
        assertEquals(99L, (controller.settingsTask.get().task.result as Settings).expiresAtMillis)
        assertEquals("id-1", context.getSharedPreferences("com.google.firebase.crashlytics", 0).getString("existing_instance_identifier", null))
    }

    @Test
    fun idInfoFallsBackToTheLocalStore() {
        val holder = DataHolder(context, 12)
        val first = holder.getAppSetIdInfo()
        // Each task is polled every 5 ms until it completes, and only then is its result read.
        while (!first.isComplete) Thread.sleep(5)
        val second = holder.getAppSetIdInfo()
        while (!second.isComplete) Thread.sleep(5)
        // Both calls must yield the same id, so the first call's id lasts into the second.
        assertEquals((first.result as AppSetIdInfo).id, (second.result as AppSetIdInfo).id)
    }

    @Test
    fun prepackagedDatabaseIsCopiedOnlyWhenMissing() {
        // Points Room at an asset named none.db, which the test expects not to exist.
        fun build() = Room.databaseBuilder(context, UserDatabase::class.java, "user-data.db").apply { assetPath = "none.db" }.build()
        // With no database file yet, opening tries to copy the asset and fails with
        // FileNotFoundException.
        assertTrue(runCatching { build().openHelper.writableDatabase }.exceptionOrNull() is FileNotFoundException)
        // One open without an asset path creates the file and its tables.
        Room.databaseBuilder(context, UserDatabase::class.java, "user-data.db").build().openHelper.writableDatabase.close()
        // The file now exists, so the asset-backed builder opens it without copying, and the
        // insert succeeds.
        build().openHelper.writableDatabase.execSQL("INSERT INTO record (theme_id, mode_id, value) VALUES (?, ?, ?)", arrayOf(1, 1, 1))
    }

    @Test
    fun actionModeIsPreparedAndDestroyed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<Any?>()
        // Records the menu on each prepare and the mode on destroy, in call order.
        val callback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = events.add(menu)
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
            override fun onDestroyActionMode(mode: ActionMode) { events += mode }
        }
        // These fields give destroy an action mode, its view and a sub-decor to tear down.
        val delegate = AppCompatDelegateImpl(activity.window).apply { mSubDecor = View(activity); mActionModeView = View(activity); mActionMode = "mode" }
        val holder = DataHolder(SupportActionModeWrapper.CallbackWrapper(activity, callback), delegate)
        // A proxy SupportMenu that answers hashCode and equals by identity and returns null for
        // every other call.
        val menu = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SupportMenu::class.java)) { p, m, a ->
            if (m.name == "hashCode") System.identityHashCode(p) else if (m.name == "equals") p === a[0] else null
        } as SupportMenu
        val mode = SupportActionMode(activity, menu)
        assertTrue(holder.onPrepareActionMode(mode, menu))
        assertTrue(holder.onPrepareActionMode(mode, menu))
        // Both prepares must pass the same wrapped menu, so the wrapper made for one menu is
        // reused.
        assertSame(events[0], events[1])
        holder.onDestroyActionMode2(mode)
        // Destroy reaches the callback with the very same mode object.
        assertSame(mode, events[2])
        // Afterwards the delegate's action mode is cleared, a fade animation exists and the back
        // callback is disabled.
        assertNull(delegate.mActionMode)
        assertTrue(delegate.mFadeAnim != null && !delegate.backCallbackEnabled)
    }
}
