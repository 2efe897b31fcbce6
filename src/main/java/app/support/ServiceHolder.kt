/*
 * A general two-slot holder: each constructor fills `primary` and `secondary` with different
 * objects, and each method casts the slots to the types it needs. A method therefore works only on
 * an instance built by the matching constructor or factory. The roles include a cross-process file
 * lock, transport backend lookup from manifest metadata, stack-trace trimming, Room category
 * queries, localized text from remote config, view focus and paired dependency sets. `secondary`
 * is mutable, and `findBackend` stores its computed mapping there.
 */
package app.support

import android.animation.Animator
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.BaseBundle
import android.os.Bundle
import android.os.CancellationSignal
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.SpecialEffectsController
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import callback.ItemCallback

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.M2_2
import com.google.android.gms.internal.measurement.P_2
import com.google.android.gms.internal.measurement.c_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.persistence.FileStore
import com.google.firebase.crashlytics.internal.stacktrace.MiddleOutStrategy
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import com.cyravel.quiz.QuizApplication
import com.cyravel.quiz.R

import app.data.ContentDao
import dao.CategoryQueryCallable
import di.AppComponent
import entities.CategoryEntity
import factory.FactoryLambda
import items.ItemType
import items.SelectItem
import items.TextItem
import locale.LocaleHelper
import messaging.MessagingExecutor
import messaging.MessengerClient
import messaging.ResponseContinuation
import model.Category
import nodes.Dependency
import prefs.AppPreferences
import app.remoteconfig.LinkProvider
import script.EventHolder
import script.ScriptContext
import source.DataSource
import source.DataSourceWrapper
import ui.UiLambda
import widget.FocusHandle
import widget.FocusView

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.TreeMap

/**
 * Neither slot has a fixed type. `secondary` is a `var` because some constructors replace it after
 * delegation and `findBackend` caches into it.
 */
class ServiceHolder(@JvmField val primary: Any?, @JvmField var secondary: Any?)
    : StackTraceTrimmingStrategy, Continuation<Bundle, Task<Bundle>>, CancellationSignal.OnCancelListener, ItemCallback {
    constructor(source: DataSource) : this(DataSourceWrapper(source), source)

    /**
     * The arguments are swapped on delegation, so the predicate lands in `primary`, where
     * `matches` reads it.
     */
    constructor(secondary: Any?, predicate: (Any) -> Boolean) : this(predicate, secondary)

    /**
     * `component` is not stored. The holder keeps the application in `primary` and the link
     * provider in `secondary`, as `getDefaultTitle` and `getLocalizedName` expect.
     */
    constructor(
        context: QuizApplication,
        remoteConfigRepository: LinkProvider,
        component: AppComponent
    ) : this(context, remoteConfigRepository)

    /**
     * The vararg array becomes `primary`, and a `MiddleOutStrategy(1024)` becomes `secondary` as
     * the last-resort trimmer in `getTrimmedStackTrace`.
     */
    constructor(vararg strategies: StackTraceTrimmingStrategy) : this(strategies, MiddleOutStrategy(1024))

    constructor(context: QuizApplication, preferences: AppPreferences, component: AppComponent)
            : this(context, null) {
        // The initializer runs only on first access. `LazyThreadSafetyMode.NONE` does no locking,
        // so that first access must not race across threads.
        secondary = lazy(LazyThreadSafetyMode.NONE, FactoryLambda(11, this))
    }

    /**
     * `requestFocusIfNeeded` does nothing while `secondary` stays null.
     */
    constructor(view: FocusView) : this(view, null)

    constructor(view: View) : this(view, null) {
        secondary = lazy(LazyThreadSafetyMode.NONE, UiLambda(18, this))
    }

    /**
     * `secondary` starts null so that `findBackend` builds and caches the backend mapping on its
     * first call.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Kind 10 gives two separate `TreeMap`s, as `evaluate` needs. Any other value gives two
     * separate `J1_2(1)` instances, as `register`, `isRegistered` and `hasPending` need.
     */
    constructor(kind: Int) : this(
        if (kind == 10) TreeMap<Any, Any>() else J1_2(1),
        if (kind == 10) TreeMap<Any, Any>() else J1_2(1)
    )

    override fun getSecondary(): Any? = secondary

    /**
     * With `addToBoth`, the dependency is passed to `f` on both holders. Otherwise it goes only to
     * the secondary holder, and only when the primary `d` set lacks it. For example, a dependency
     * already in primary with `addToBoth` false changes nothing.
     */
    fun register(dependency: Dependency, addToBoth: Boolean) {
        val secondaryHolder = secondary as J1_2
        val primaryHolder = primary as J1_2
        if (addToBoth) {
            primaryHolder.f(dependency)
            secondaryHolder.f(dependency)
        } else if (!(primaryHolder.d as LinkedHashSet<Any?>).contains(dependency)) {
            secondaryHolder.f(dependency)
        }
    }

    fun isRegistered(dependency: Dependency, primaryOnly: Boolean): Boolean {
        // The secondary set is consulted only when `primaryOnly` is false.
        var registered = (((primary as J1_2).d) as LinkedHashSet<Any?>).contains(dependency)
        if (!primaryOnly) {
            registered = registered ||
                    (((secondary as J1_2).d) as LinkedHashSet<Any?>).contains(dependency)
        }
        return registered
    }

    fun createMarkerFile() {
        val markerName = primary as String
        try {
            val fileStore = secondary as FileStore
            // `createNewFile` returns false when the marker already exists, and that result is
            // ignored, so an existing marker is not treated as an error. An `IOException` is
            // logged and swallowed.
            File(fileStore.rootDir, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $markerName", e)
        }
    }

    /** @return The backend's name of the appropriate implementation of the backend. */
    fun findBackend(name: String): CctBackendFactory? {
        // The mapping is built only while `secondary` is null and is then cached there. An empty
        // map from a failed lookup is cached too, so later calls do not retry the package manager.
        if (secondary == null) {
            val context = primary as Context
            var metaData: BaseBundle?
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metaData = null
                } else {
                    // `GET_META_DATA` is needed, or `serviceInfo.metaData` would not be filled.
                    val serviceInfo: ServiceInfo? =
                        packageManager.getServiceInfo(
                            ComponentName(
                                context,
                                TransportBackendDiscovery::class.java
                            ), PackageManager.GET_META_DATA
                        )
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metaData = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metaData = null
            }
            val transportBackendMapping: Map<String, String>
            if (metaData == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                transportBackendMapping = emptyMap<String, String>()
            } else {
                // Metadata keys "backend:<name>" list the backend names (comma separated) served by <name>.
                val mapping = HashMap<String, String>()
                val keys = metaData.keySet().iterator()

                while (keys.hasNext()) {
                    val key = keys.next()
                    val value: Any? = metaData.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        // For example, key `backend:a.B` with value ` x, ,y` maps both `x` and `y`
                        // to `a.B`, and the blank middle entry is skipped. If two keys list the
                        // same name, the key visited last wins.
                        val parts = value.split(",").toTypedArray()
                        val count = parts.size

                        for (index in 0 until count) {
                            // Trimming every char up to a space strips spaces and control
                            // characters from both ends.
                            val backend: String = parts[index].trim { it <= ' ' }
                            if (!backend.isEmpty()) {
                                mapping[backend] = key.substring("backend:".length)
                            }
                        }
                    }
                }
                transportBackendMapping = mapping
            }

            secondary = transportBackendMapping
        }
        // An unknown name returns null without any reflection.
        val className: String = (secondary as Map<String, String>)[name] ?: return null
        // The named class must be a `CctBackendFactory` with a no-argument constructor. Each
        // listed reflection failure is logged and yields null.
        return try {
            Class.forName(className).asSubclass(
                CctBackendFactory::class.java
            ).getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
            null
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            null
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            null
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            null
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            null
        }
    }

    /**
     * Traces of up to 1024 frames come back unchanged, as the same array.
     */
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        } else {
            // Strategies run only while the trace is still longer than 1024 frames; the fallback trims the rest.
            var trimmed = elements
            val strategies = primary as Array<StackTraceTrimmingStrategy>

            for (index in strategies.indices) {
                val strategy = strategies[index]
                if (trimmed.size <= 1024) {
                    break
                }
                trimmed = strategy.getTrimmedStackTrace(elements)
            }

            // For example, 3000 frames with no strategies skip the loop entirely, and only the
            // middle-out fallback trims them.
            if (trimmed.size > 1024) {
                trimmed = (secondary as MiddleOutStrategy).getTrimmedStackTrace(trimmed)
            }

            return trimmed
        }
    }

    fun getInputMethodManager(): InputMethodManager? {
        // The first call runs the lazy initializer, and later calls return the cached value.
        return (secondary as Lazy<InputMethodManager>).value
    }

    /**
     * Takes the first title whose language equals the current language code exactly, with
     * case-sensitive comparison. A missing config, no match, or null text falls back to the
     * `default_title` resource. For example, code `de` with titles `[en, de]` returns the `de`
     * text.
     */
    suspend fun getDefaultTitle(): String {
        val config = (secondary as LinkProvider).getTitleConfig()
        if (config != null) {
            val localized = config.titles.firstOrNull {
                LocaleHelper.getLanguageCode().equals(it.language, ignoreCase = false)
            }
            if (localized != null) {
                val title = localized.text
                if (title != null) {
                    return title
                }
            }
        }
        return (primary as QuizApplication).getString(R.string.default_title)
    }

    /**
     * The original task passes through unless isSuccessful is true and its result Bundle holds
     * "google.messenger"; only then is the request in secondary sent and its continued task
     * returned.
     */
    override fun then(task: Task<Bundle>): Task<Bundle> {
        val client = primary as MessengerClient
        var result = task
        // The success check comes first because reading `result` of a failed `Task` throws.
        if (task.isSuccessful) {
            val bundle = task.result as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = client.sendRequest(secondary as Bundle)
                    .continueWith(MessagingExecutor.INSTANCE, ResponseContinuation.INSTANCE)
            }
        }
        return result
    }

    /**
     * The query has one bind slot, and SQLite bind indexes start at 1. `CoroutinesRoom.execute`
     * runs the callable through Room, and the signal lets coroutine cancellation abort it.
     */
    suspend fun getCategory(id: Int): Category {
        val dao = primary as ContentDao
        val query = RoomSQLiteQuery.acquire(1, "SELECT * FROM category WHERE _id = ?")
        query.bindLong(1, id.toLong())
        val signal = CancellationSignal()
        // The third argument is 1 here and 0 in `getCategories`.
        val callable = CategoryQueryCallable(dao, query, 1)
        val entity = CoroutinesRoom.execute(
            dao.database, signal, callable
        ) as CategoryEntity
        return Category(entity.id, entity.ordinal, entity.name, entity.info, entity.icon, entity.count, 32, 0)
    }

    /**
     * Delegates to the predicate stored in `primary` by the `(secondary, predicate)` constructor.
     */
    override fun matches(value: Any): Boolean {
        return (primary as (Any) -> Boolean).invoke(value)
    }

    /**
     * Rows come back sorted by `ordinal`, and any category with id 0 is dropped. For example, ids
     * `[0, 3, 5]` yield `[3, 5]`. The result is an `ArrayList`, which satisfies the `Serializable`
     * return type.
     */
    suspend fun getCategories(): Serializable {
        val dao = primary as ContentDao
        val query = RoomSQLiteQuery.acquire(0, "SELECT * FROM category ORDER BY ordinal ASC")
        val signal = CancellationSignal()
        val callable = CategoryQueryCallable(dao, query, 0)
        val entities = CoroutinesRoom.execute(
            dao.database, signal, callable
        ) as Iterable<CategoryEntity>
        return entities.map { entity ->
            Category(entity.id, entity.ordinal, entity.name, entity.info, entity.icon, entity.count, 32, 0)
        }.filterTo(ArrayList()) { category -> category.id != 0 }
    }

    /**
     * Uses the same exact-language match as `getDefaultTitle`, but with no fallback. It returns
     * null when the config is missing, nothing matches, or the text is null.
     */
    suspend fun getLocalizedName(): String? {
        val config = (secondary as LinkProvider).getNameConfig() ?: return null
        val localized = config.names.firstOrNull {
            LocaleHelper.getLanguageCode().equals(it.language, ignoreCase = false)
        }
        return localized?.text
    }

    /**
     * True when either holder's `d` set is non-empty. The order of the checks does not change the
     * result.
     */
    fun hasPending(): Boolean {
        return !((secondary as J1_2).d as LinkedHashSet<Any?>).isEmpty() ||
                !((primary as J1_2).d as LinkedHashSet<Any?>).isEmpty()
    }

    override fun onCancel() {
        (primary as Animator).end()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation "
                    + (secondary as SpecialEffectsController.Operation) + " has been canceled.")
        }
    }

    fun createItem(type: ItemType, titleRes: Int): TextItem {
        val title = (primary as QuizApplication).getString(titleRes)
        return TextItem(type.id, type, title)
    }

    fun createHeader(subtitle: String?, enabled: Boolean): SelectItem? {
        return if (enabled) {
            val app = primary as QuizApplication
            val value = subtitle ?: app.getString(R.string.settings_content_default)
            val title = app.getString(R.string.settings_content_title)
            SelectItem(17, ItemType.SELECT_CONTENT, title, value)
        } else {
            null
        }
    }

    /**
     * Undoes `acquireLock`: it releases the lock in `secondary` before closing the channel in
     * `primary`. Either `IOException` is logged and ignored.
     */
    fun releaseLock() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e(
                "CrossProcessLock",
                "encountered error while releasing, ignoring",
                e
            )
        }
    }

    /**
     * Does nothing unless `secondary` is non-null and the view's window has focus. A shown view
     * requests focus. A hidden view that still holds focus hands it to the root view with
     * `FOCUS_UP`.
     */
    fun requestFocusIfNeeded() {
        if ((secondary as FocusHandle?) != null) {
            val view = primary as FocusView
            if (view.hasWindowFocus()) {
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                if (view.isShown) {
                    view.requestFocus()
                } else if (view.hasFocus()) {
                    val rootView = view.rootView
                    if (rootView != null) {
                        rootView.requestFocus(View.FOCUS_UP)
                    }
                }
            }

        }
    }

    /**
     * Primary entries run in ascending key order. Before each one, the event is cloned, and the
     * clone is restored when the code is 2 or the result is not a `g_2`, which gives -1. Secondary
     * entries run afterwards with no snapshot, so their changes to the event stay. The same
     * wrapper object is passed to every entry.
     */
    fun evaluate(context: ScriptContext, holder: EventHolder) {
        val wrapper = M2_2(holder)
        val primaryMap = primary as TreeMap<Int, Any>
        for (key in primaryMap.keys) {
            val snapshot = (holder.event as c_2).clone() as c_2
            val result = (primaryMap[key] as o_2).f(context, Collections.singletonList(wrapper))
            val code =
                if (result is g_2) P_2.k(result.b) else -1
            // Restores the event unless the evaluation reported another status.
            if (code == 2 || code == -1) {
                holder.event = snapshot
            }
        }
        val secondaryMap = secondary as TreeMap<Int, Any>
        for (key in secondaryMap.keys) {
            val result = (secondaryMap[key] as o_2).f(context, Collections.singletonList(wrapper))
            if (result is g_2) {
                P_2.k(result.b)
            }
        }
    }

    companion object {
        /**
         * Opens or creates `generatefid.lock` in `filesDir`. `FileChannel.lock()` blocks until an
         * exclusive lock is granted. On success it returns a holder with the channel in `primary`
         * and the lock in `secondary`, the layout `releaseLock` expects.
         * `OverlappingFileLockException` arises when this process already holds an overlapping
         * lock.
         */
        @JvmStatic
        fun acquireLock(context: Context): ServiceHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file: File =
                    File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return ServiceHolder(channel, lock)
            } catch (e: IOException) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e
                )
            } catch (e: Error) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e
                )
            } catch (e: OverlappingFileLockException) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e
                )
            }
            // This point is reached only after a failure, since success returns from inside the
            // `try`. Whatever was acquired is released or closed quietly, and null is returned.
            try {
                if (lock != null) {
                    lock.release()
                }
            } catch (ignored: IOException) {
            }
            try {
                if (channel != null) {
                    channel.close()
                }
            } catch (ignored: IOException) {
            }
            return null
        }
    }

}
