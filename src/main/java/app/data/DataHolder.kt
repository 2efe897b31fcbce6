/*
 * Holds two untyped slots, arg0 and arg1, and implements several unrelated interfaces over them.
 * Each constructor fills the slots with one particular pair, and each method casts them back to
 * the types it expects, so a method works only on an instance built by the matching constructor.
 * The record loaders run Room queries and map the resulting entities. The word-boundary finders
 * walk a WordIterator over text. The matrix methods build a view-to-window transform, and the
 * insets listener adjusts bottom-sheet padding and margins. The settings continuation caches and
 * publishes fetched settings, and the action-mode callbacks forward to a wrapped callback.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.CancellationSignal
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowInsets

import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.view.ActionMode as SupportActionMode
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.platform.CalculateMatrixToWindow
import androidx.compose.ui.platform.preTransform
import androidx.compose.ui.text.android.selection.SegmentFinder
import androidx.compose.ui.text.android.selection.WordIterator
import androidx.core.internal.view.SupportMenu
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SQLiteCopyOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.dispatchers.DispatchersProvider

import callables.IndexedCallable

import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.common.api.Api
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cyravel.quiz.QuizApplication
import com.cyravel.quiz.R
import com.cyravel.quiz.data.database.content.ContentDatabase_Impl
import com.cyravel.quiz.data.database.user.UserDatabase_Impl
import com.google.android.material.internal.ViewUtils
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.settings.SettingsController

import common.InsetsHandlerConfig
import common.TagSelection

import content.ContentQueries

import core.PreferencesSource

import dagger.internal.Preconditions

import dao.RecordDao
import dao.RecordDaoHelper
import dao.RecordQueryCallable

import entity.RecordEntity

import idclient.IdInfoClient
import idclient.IdStore

import java.io.File
import java.io.FileWriter
import java.text.BreakIterator
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import logging.AppLogger

import mapper.RecordMapper

import mode.GameMode

import org.json.JSONObject

import runnables.IndexedRunnable

import selection.Selection

import settingsfetch.SettingsFetcher

import settingsio.SettingsHandler

import source.Source

import tags.SelectionTag

import tasks.TaskRunners

import transition.Transition

/**
 * Two-slot holder shared by several unrelated helpers; what arg0 and arg1 hold
 * depends on the constructor that was used.
 */
class DataHolder : CalculateMatrixToWindow, SegmentFinder, OnApplyWindowInsetsListener, SupportSQLiteOpenHelper.Factory, AppSetIdClient, SuccessContinuation<Any?, Any?> {

    /**
     * Mutable because updateTag replaces it with a new TagSelection after construction; every
     * other method only reads it.
     */
    @JvmField
    var arg0: Any?

    @JvmField
    val arg1: Any?

    constructor(arg0: Any?, arg1: Any?) {
        this.arg0 = arg0
        this.arg1 = arg1
    }

    // Same as above, but the first value goes to arg1 and the second to arg0.
    constructor(arg1: Any?, arg0: Any?, swapped: Boolean) {
        // The swapped flag is never read; it only gives this constructor a signature distinct from
        // the two-argument one.
        this.arg1 = arg1
        this.arg0 = arg0
    }

    /**
     * Kind 12 pairs an IdInfoClient with the process-wide IdStore for getAppSetIdInfo; any other
     * kind pairs Resources with a package name for getStringByName.
     */
    constructor(context: Context, kind: Int) {
        when (kind) {
            12 -> {
                arg0 = IdInfoClient(context, Api.ApiOptions.NO_OPTIONS)
                // Lazily creates the shared store and schedules its daily task.
                arg1 = synchronized(IdStore::class.java) {
                    // The check and the creation both happen under the IdStore class lock, so
                    // concurrent callers get one store and one scheduled task; later calls just
                    // return the existing instance.
                    if (IdStore.instance == null) {
                        val applicationContext = context.applicationContext
                        val created = IdStore()
                        val service = Executors.newSingleThreadScheduledExecutor()
                        created.scheduler = service
                        created.executor = Executors.newSingleThreadExecutor()
                        created.context = applicationContext
                        // The first run starts with zero delay, then repeats every 86400 seconds,
                        // which is 24 hours.
                        service.scheduleAtFixedRate(IndexedRunnable(27, created), 0L, 86400L, TimeUnit.SECONDS)
                        IdStore.instance = created
                    }
                    IdStore.instance
                }
            }
            else -> {
                Preconditions.checkNotNullFromProvides(context)
                val resources: Resources = context.resources
                arg0 = resources
                // Package that owns the app's resources, used for name lookups.
                arg1 = resources.getResourcePackageName(R.string.resource_package_marker)
            }
        }
    }

    constructor(context: QuizApplication, logger: AppLogger) {
        arg0 = context
        arg1 = logger
    }

    /**
     * Kind 13 creates two synchronized insertion-ordered maps. Any other kind creates the starting
     * state for updateTag: a TagSelection with no selection and the DEFAULT tag, plus an empty
     * callback list.
     */
    constructor(kind: Int) {
        when (kind) {
            13 -> {
                // synchronizedMap guards single calls only; iterating over either map still needs
                // the caller to lock it.
                arg0 = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
                arg1 = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
            }
            else -> {
                arg0 = TagSelection(null, SelectionTag.DEFAULT)
                arg1 = ArrayList<(TagSelection) -> Any?>()
            }
        }
    }

    /**
     * currentTransition reads arg0 from this pair as the preferences source.
     */
    constructor(preferencesSource: PreferencesSource, dispatcherProvider: DispatchersProvider) {
        arg0 = preferencesSource
        arg1 = dispatcherProvider
    }

    /**
     * Only the DAO and the mapper are stored; the four record loaders cast arg0 to RecordDao and
     * arg1 to RecordMapper.
     */
    constructor(recordDao: RecordDao, recordDaoHelper: RecordDaoHelper, recordMapper: RecordMapper) {
        arg0 = recordDao
        arg1 = recordMapper
    }

    constructor(database: ContentDatabase_Impl) {
        arg0 = database
        arg1 = ContentQueries(database, 8)
    }

    constructor(source: Source) {
        arg1 = Collections.synchronizedMap(HashMap<Any?, Any?>())
        arg0 = source
    }

    // arg0 is a scratch 4x4 matrix, arg1 receives the view's window location.
    constructor(matrix: FloatArray) {
        // Both buffers are reused on every mapPointToWindow call, so one instance must not compute
        // two transforms at the same time.
        arg0 = matrix
        arg1 = IntArray(2)
    }

    /**
     * Needs the kind-12 constructor. The client's task result is handed to a SettingsHandler that
     * wraps this holder, with TaskRunners.immediate as the continuation's executor.
     */
    override fun getAppSetIdInfo(): Task<Any?> {
        val clientTask = (arg0 as IdInfoClient).getAppSetIdInfo()
        return clientTask.continueWithTask(TaskRunners.immediate, SettingsHandler(this))
    }

    /**
     * Expects arg0 to be a String and arg1 a delegate Factory. The delegate's helper is created
     * first and wrapped by SQLiteCopyOpenHelper, which takes the schema version from the
     * configuration's callback.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return SQLiteCopyOpenHelper(
            configuration.context,
            arg0 as String,
            configuration.callback.version,
            (arg1 as SupportSQLiteOpenHelper.Factory).create(configuration)
        )
    }

    /**
     * Expects arg0 to be an InsetsHandlerConfig whose behavior is a BottomSheetBehavior, and arg1
     * the view's initial RelativePadding. Padding is rebuilt from those initial values on every
     * call, so repeated insets do not pile up.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val initialState = arg1 as ViewUtils.RelativePadding
        val initialStart = initialState.start
        val delegate = arg0 as InsetsHandlerConfig
        val insets: WindowInsetsCompat.Impl = windowInsets.mImpl
        val systemBarsInsets = insets.getInsets(WindowInsets.Type.systemBars())
        val gestureInsets = insets.getInsets(WindowInsets.Type.mandatorySystemGestures())
        val bottomSheetBehavior = delegate.behavior as BottomSheetBehavior<*>
        // The top inset is stored on every call, whatever the padding and margin flags say.
        bottomSheetBehavior.insetTop = systemBarsInsets.top
        val isRtl: Boolean = ViewUtils.isLayoutRtl(view)
        var paddingBottom: Int = view.paddingBottom
        var paddingLeft: Int = view.paddingLeft
        var paddingRight: Int = view.paddingRight
        val paddingBottomEnabled = bottomSheetBehavior.paddingBottomSystemWindowInsets
        if (paddingBottomEnabled) {
            bottomSheetBehavior.insetBottom = windowInsets.getSystemWindowInsetBottom()
            // Example: with bottom = 16 and a system-window bottom inset of 48, the bottom padding
            // becomes 64.
            paddingBottom = bottomSheetBehavior.insetBottom + initialState.bottom
        }
        val initialEnd = initialState.end
        if (bottomSheetBehavior.paddingLeftSystemWindowInsets) {
            // Left and right padding take opposite initial values for the same isLayoutRtl(view) result.
            paddingLeft = if (isRtl) initialEnd else initialStart
            // Example: in LTR with an initial start padding of 8 and a left system-bar inset of
            // 24, the left padding becomes 32.
            paddingLeft += systemBarsInsets.left
        }
        if (bottomSheetBehavior.paddingRightSystemWindowInsets) {
            // In RTL the start padding goes to the right edge, so a start of 8 and a right inset
            // of 24 also give 32.
            paddingRight = if (!isRtl) initialEnd else initialStart
            paddingRight += systemBarsInsets.right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var changed = false
        // Margins are set straight to the system-bar insets rather than added to an initial
        // margin, and each is written only when it differs.
        if (bottomSheetBehavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != systemBarsInsets.left) {
            layoutParams.leftMargin = systemBarsInsets.left
            changed = true
        }
        if (bottomSheetBehavior.marginRightSystemWindowInsets && layoutParams.rightMargin != systemBarsInsets.right) {
            layoutParams.rightMargin = systemBarsInsets.right
            changed = true
        }
        if (bottomSheetBehavior.marginTopSystemWindowInsets && layoutParams.topMargin != systemBarsInsets.top) {
            layoutParams.topMargin = systemBarsInsets.top
            changed = true
        }
        // The layout params are reassigned only when a margin actually changed, so an unchanged
        // inset does not trigger a new layout pass.
        if (changed) {
            view.layoutParams = layoutParams
        }
        // Top padding is kept as it is; only left, right and bottom follow the insets.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val handleGestureInsets = delegate.handleGestureInsets
        if (handleGestureInsets) {
            bottomSheetBehavior.gestureInsetBottom = gestureInsets.bottom
        }
        // updatePeekHeight() is called only when the bottom or gesture inset may have changed.
        if (paddingBottomEnabled || handleGestureInsets) {
            bottomSheetBehavior.updatePeekHeight()
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

    // Previous word boundary whose preceding character is not whitespace.
    override fun previousEndBoundary(offset: Int): Int {
        var currentIndex = offset
        do {
            val wordIterator = arg1 as WordIterator
            wordIterator.checkOffsetIsValid(currentIndex)
            currentIndex = wordIterator.iterator.preceding(currentIndex)
            // A boundary at 0 returns -1 because no character precedes it to check. Example with
            // "ab  cd" (boundaries 0, 2, 4, 6) and offset 6: preceding gives 4, but index 3 is a
            // space, so the loop repeats; preceding(4) gives 2, and index 1 is 'b', so 2 is
            // returned.
            if (currentIndex == BreakIterator.DONE || currentIndex == 0) {
                return -1
            }
        } while (Character.isWhitespace((arg0 as CharSequence)[currentIndex - 1]))
        return currentIndex
    }

    // Writes the fetched settings with their expiry to the cache file and publishes them.
    override fun then(preExecuteResult: Any?): Task<Any?> {
        // The fetch runs on the background executor, and get() blocks this thread until it
        // returns. A null result skips caching and publishing, but a completed task is still
        // returned.
        val settingsJson = (arg0 as SettingsFetcher).executors.backgroundExecutor
            .submit(IndexedCallable(5, this)).get() as JSONObject?
        if (settingsJson != null) {
            val controller = arg1 as SettingsController
            val settings = controller.settingsJsonParser.parseSettings(settingsJson)
            val expiresAt: Long = settings.expiresAtMillis
            val cachedSettingsIo = controller.cachedSettingsIo
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            var writer: FileWriter? = null
            try {
                // expires_at is put into the same JSONObject that is written here and logged
                // afterwards, so both contain it.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(cachedSettingsIo.file as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // The writer is closed in finally whether or not the write succeeded.
                CommonUtils.closeOrLog(writer, "Failed to close settings writer.")
            }
            SettingsController.logSettings("Loaded settings: ", settingsJson)
            val identifier = controller.settingsRequest.instanceId
            val editor: SharedPreferences.Editor = controller.context
                .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit()
            editor.putString("existing_instance_identifier", identifier)
            // apply() saves the preference asynchronously and does not report failure.
            editor.apply()
            // The settings reference is set before the task completes, so anything waiting on the
            // task sees the new value. trySetResult does not throw if the task was already
            // completed.
            controller.settings.set(settings)
            controller.settingsTask.get().trySetResult(settings)
        }
        return Tasks.forResult(null)
    }

    /**
     * Expects arg0 to be a CallbackWrapper and arg1 an AppCompatDelegateImpl. Each SupportMenu
     * gets one cached MenuWrapperICS, so repeated prepares pass the same framework menu to the
     * callback.
     */
    fun onPrepareActionMode(mode: SupportActionMode, menu: SupportMenu): Boolean {
        val subDecor = (arg1 as AppCompatDelegateImpl).mSubDecor
        ViewCompat.requestApplyInsets(subDecor)

        val wrapper = arg0 as SupportActionModeWrapper.CallbackWrapper

        val supportActionModeWrapper = wrapper.getActionModeWrapper(mode)
        val menus = wrapper.menus
        var frameworkMenuWrapper = menus.get(menu) as Menu?
        if (frameworkMenuWrapper == null) {
            frameworkMenuWrapper = MenuWrapperICS(wrapper.context, menu)
            menus.put(menu, frameworkMenuWrapper)
        }
        return wrapper.callback.onPrepareActionMode(supportActionModeWrapper, frameworkMenuWrapper)
    }

    /**
     * The wrapped callback is told first. Then any pending popup show is dropped, the action-mode
     * view fades to alpha 0 with a listener built over this holder, and mActionMode is cleared.
     */
    fun onDestroyActionMode2(mode: SupportActionMode) {
        val wrapperDelegate = arg0 as SupportActionModeWrapper.CallbackWrapper
        val supportActionModeWrapper = wrapperDelegate.getActionModeWrapper(mode)
        wrapperDelegate.callback.onDestroyActionMode(supportActionModeWrapper)

        val appCompatDelegate = arg1 as AppCompatDelegateImpl

        if (appCompatDelegate.mActionModePopup != null) {
            // Removing the pending show runnable keeps the popup from appearing after the mode has
            // been destroyed.
            appCompatDelegate.mWindow.decorView.removeCallbacks(appCompatDelegate.mShowActionModePopup)
        }
        if (appCompatDelegate.mActionModeView != null) {
            // Any running animator in mFadeAnim is cancelled before the new fade is stored in its place.
            appCompatDelegate.mFadeAnim?.cancel()
            val fadeAnimator = ViewCompat.animate(appCompatDelegate.mActionModeView)
            fadeAnimator.alpha(0.0f)
            appCompatDelegate.mFadeAnim = fadeAnimator
            fadeAnimator.setListener(androidx.appcompat.app.k(2, this))
        }
        appCompatDelegate.mActionMode = null

        ViewCompat.requestApplyInsets(appCompatDelegate.mSubDecor)
        appCompatDelegate.updateBackInvokedCallbackState()
    }

    /**
     * Nothing happens only when the tag is equal and the selection is the same reference. An equal
     * but distinct Selection object still replaces the state and notifies every callback, in list
     * order, with the new TagSelection.
     */
    fun updateTag(selection: Selection?, tag: SelectionTag) {
        val current = arg0 as TagSelection
        if (tag == current.tag) {
            if (current.selection === selection) {
                return
            }
        }
        arg0 = TagSelection(selection, tag)
        val callbacks = arg1 as ArrayList<(TagSelection) -> Any?>
        val iterator = callbacks.iterator()
        while (iterator.hasNext()) {
            val cb = iterator.next()
            cb(arg0 as TagSelection)
        }
    }

    // Accumulates into matrix the transform from the view's coordinates to window coordinates.
    fun mapPointToWindow(v: View, matrix: FloatArray) {
        val parent: ViewParent? = v.parent
        if (parent is View) {
            // Parents are handled first, so ancestor offsets reach matrix before this view's own
            // offsets and transform. Example: root at window (0, 0), child left 10, top 20, scrollY 5
            // gives a translation of (10, 15).
            mapPointToWindow(parent, matrix)

            // The scratch matrix is reset before each translation, so only one step is multiplied
            // into matrix at a time.
            val tmpMatrix = this.arg0 as FloatArray

            // Scroll offsets are applied as negative translations, because scrolling moves content
            // the opposite way.
            val x: Float = (-v.scrollX).toFloat()
            val y: Float = (-v.scrollY).toFloat()
            Matrix.reset(tmpMatrix)
            Matrix.translate(tmpMatrix, x, y)
            preTransform(matrix, tmpMatrix)

            val deltaX: Float = v.left.toFloat()
            val deltaY: Float = v.top.toFloat()
            Matrix.reset(tmpMatrix)
            Matrix.translate(tmpMatrix, deltaX, deltaY)
            preTransform(matrix, tmpMatrix)
        } else {
            // The top-most view, whose parent is not a View, takes its window position from
            // getLocationInWindow instead of left and top; that anchors the whole chain.
            val tmpMatrix = this.arg0 as FloatArray

            val position = arg1 as IntArray
            v.getLocationInWindow(position)

            val x: Float = (-v.scrollX).toFloat()
            val y: Float = (-v.scrollY).toFloat()
            Matrix.reset(tmpMatrix)
            Matrix.translate(tmpMatrix, x, y)
            preTransform(matrix, tmpMatrix)

            val deltaX: Float = position[0].toFloat()
            val deltaY: Float = position[1].toFloat()
            Matrix.reset(tmpMatrix)
            Matrix.translate(tmpMatrix, deltaX, deltaY)
            preTransform(matrix, tmpMatrix)
        }

        val viewMatrix: android.graphics.Matrix = v.matrix
        // The view's own transform is applied after its offsets, and an identity matrix is skipped
        // to save a multiply.
        if (!viewMatrix.isIdentity) {
            val tmpMatrix = arg0 as FloatArray
            setFrom(tmpMatrix, viewMatrix)
            preTransform(matrix, tmpMatrix)
        }
    }

    /**
     * The preference holds a Double stored as its raw Long bits. A missing key yields bits 0L,
     * which go through the same lookup.
     */
    fun currentTransition(): Transition {
        val preferencesSource = arg0 as PreferencesSource
        val storedBits = preferencesSource.getPreferences().getLong("PREF_TRANSITION", 0L)
        return transitionFromValue(Double.fromBits(storedBits))
    }

    /**
     * getIdentifier returns 0 when the package has no string with that name; that case returns
     * null instead of letting getString throw.
     */
    fun getStringByName(name: String?): String? {
        val packageName = arg1 as String
        val resources = arg0 as Resources
        val stringId = resources.getIdentifier(name, "string", packageName)
        return if (stringId == 0) {
            null
        } else {
            resources.getString(stringId)
        }
    }

    /**
     * CoroutinesRoom.execute takes the CancellationSignal so the query can be stopped if the
     * coroutine is cancelled. Entities are mapped in the order the query returns them, and no
     * matching rows give an empty list.
     */
    suspend fun loadRecordsByTheme(themeId: Int): List<Any?> {
        val dao = arg0 as RecordDao
        val query = RoomSQLiteQuery.acquire(1, "SELECT * FROM record where theme_id = ?")
        query.bindLong(1, themeId.toLong())
        val cancellationSignal = CancellationSignal()
        val result = CoroutinesRoom.execute(
            dao.database as UserDatabase_Impl,
            cancellationSignal,
            RecordQueryCallable(dao, query, 1)
        ) as Iterable<RecordEntity>
        val recordMapper = arg1 as RecordMapper
        return result.map { recordEntity -> recordMapper.map(recordEntity) }
    }

    /**
     * Same flow as loadRecordsByTheme, filtered on the mode's id instead of the theme.
     */
    suspend fun loadRecordsByMode(mode: GameMode): List<Any?> {
        val modeId = mode.id
        val dao = arg0 as RecordDao
        val query = RoomSQLiteQuery.acquire(1, "SELECT * FROM record where mode_id = ?")
        query.bindLong(1, modeId.toLong())
        val cancellationSignal = CancellationSignal()
        val result = CoroutinesRoom.execute(
            dao.database as UserDatabase_Impl,
            cancellationSignal,
            RecordQueryCallable(dao, query, 0)
        ) as Iterable<RecordEntity>
        val recordMapper = arg1 as RecordMapper
        return result.map { recordEntity -> recordMapper.map(recordEntity) }
    }

    suspend fun loadAllRecords(): List<Any?> {
        val dao = arg0 as RecordDao
        // The bind count is 0 because the query has no placeholders.
        val query = RoomSQLiteQuery.acquire(0, "SELECT * FROM record")
        val cancellationSignal = CancellationSignal()
        val result = CoroutinesRoom.execute(
            dao.database as UserDatabase_Impl,
            cancellationSignal,
            RecordQueryCallable(dao, query, 3)
        ) as Iterable<RecordEntity>
        val recordMapper = arg1 as RecordMapper
        return result.map { recordEntity -> recordMapper.map(recordEntity) }
    }

    /**
     * The theme id binds to placeholder 1 and the mode id to placeholder 2, in SQL order. The
     * callable yields a single entity or null, and null is returned without mapping.
     */
    suspend fun queryRecordsByThemeAndMode(themeId: Int, mode: GameMode): Any? {
        val modeId = mode.id
        val dao = arg0 as RecordDao
        val query = RoomSQLiteQuery.acquire(2, "SELECT * FROM record WHERE theme_id = ? AND mode_id = ?")
        query.bindLong(1, themeId.toLong())
        query.bindLong(2, modeId.toLong())
        val cancellationSignal = CancellationSignal()
        val resultOrNull = CoroutinesRoom.execute(
            dao.database as UserDatabase_Impl,
            cancellationSignal,
            RecordQueryCallable(dao, query, 2)
        ) as RecordEntity?
        if (resultOrNull != null) {
            val recordMapper = arg1 as RecordMapper
            return recordMapper.map(resultOrNull)
        } else {
            return null
        }
    }

    // Next word boundary that starts on a non-whitespace character.
    override fun nextStartBoundary(offset: Int): Int {
        var currentIndex = offset
        while (true) {
            val wordIterator = arg1 as WordIterator
            wordIterator.checkOffsetIsValid(currentIndex)
            currentIndex = wordIterator.iterator.following(currentIndex)
            // Example with "ab  cd" and offset 0: following gives 2, but index 2 is a space;
            // following(2) gives 4, and 'c' sits there, so 4 is returned.
            if (currentIndex == BreakIterator.DONE) {
                return -1
            }
            val text = arg0 as CharSequence
            // A boundary at the end of the text has no character to start a word, so the loop
            // stops and -1 is returned.
            if (currentIndex == text.length) {
                break
            }
            if (!Character.isWhitespace(text[currentIndex])) {
                return currentIndex
            }
        }
        return -1
    }

    // Next word boundary whose preceding character is not whitespace.
    override fun nextEndBoundary(offset: Int): Int {
        var currentIndex = offset
        do {
            val wordIterator = arg1 as WordIterator
            wordIterator.checkOffsetIsValid(currentIndex)
            currentIndex = wordIterator.iterator.following(currentIndex)
            // Example with "ab  cd" and offset 2: following gives 4, but index 3 is a space;
            // following(4) gives 6, and index 5 is 'd', so 6 is returned.
            if (currentIndex == BreakIterator.DONE) {
                return -1
            }
        } while (Character.isWhitespace((arg0 as CharSequence)[currentIndex - 1]))
        return currentIndex
    }

    // Previous word boundary that starts on a non-whitespace character.
    override fun previousStartBoundary(offset: Int): Int {
        var currentIndex = offset
        do {
            val wordIterator = arg1 as WordIterator
            wordIterator.checkOffsetIsValid(currentIndex)
            currentIndex = wordIterator.iterator.preceding(currentIndex)
            // Unlike previousEndBoundary, 0 is accepted here when text[0] is not whitespace. If it
            // is whitespace, the next preceding(0) returns DONE, giving -1.
            if (currentIndex == BreakIterator.DONE) {
                return -1
            }
        } while (Character.isWhitespace((arg0 as CharSequence)[currentIndex]))
        return currentIndex
    }

    /**
     * Entry point for the matrix interface. The reset is needed because mapPointToWindow only
     * multiplies into matrix and never clears it.
     */
    override fun calculateMatrixToWindow(v: View, matrix: FloatArray) {
        // matrix is reset to identity and then every view-to-window step is multiplied into it.
        Matrix.reset(matrix)
        mapPointToWindow(v, matrix)
    }

    companion object {

        /**
         * Entries are scanned in declaration order and compared with exact Double equality. The
         * first match wins, and a value that matches no entry falls back to TRANSITION2000.
         */
        @JvmStatic
        fun transitionFromValue(value: Double): Transition {
            val entries = Transition.values()
            for (entry in entries) {
                if (entry.value == value) {
                    return entry
                }
            }
            return Transition.TRANSITION2000
        }
    }
}
