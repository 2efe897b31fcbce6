/*
 * Packs many unrelated jobs into one class that keeps a numeric kind and two untyped slots, first
 * and second, which each constructor fills with a different pair of objects. The member methods
 * cast those slots to the types they need and never check kind, so a method called on an instance
 * built by a constructor it does not match fails with a ClassCastException. The quest queries read
 * the Room database from the QuestDao held in first, bind their arguments, run them through
 * CoroutinesRoom.execute with a QueryCallable and map entities with the QuestMapper in second.
 * Other members cover lazy initialization, a two-level serializer cache, typeface choice, font
 * results, stopping work and a content-resolver lookup guarded by a shared lock.
 */
package app.data

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.os.CancellationSignal
import androidx.core.provider.FailedTask
import androidx.core.provider.FontRequestWorker.TypefaceResult
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import androidx.core.provider.RequestExecutor
import androidx.core.provider.RetrievedTask
import androidx.room.CoroutinesRoom
import androidx.room.InvalidationTracker
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.utils.StopWorkRunnable
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.adapters.DatabaseAdapter
import app.dialog.DialogHost
import app.entities.QuestEntity
import app.entities.QuestIdWithComplexity
import app.handlers.LinkHandler
import app.host.Host
import app.mappers.QuestMapper
import app.observers.CacheResetObserver
import app.serialization.SerializerCache
import app.serialization.SerializerCacheEntry
import app.serialization.TypeKey
import app.services.ServiceLocator
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.h2_2
import com.google.android.gms.internal.measurement.zzgt
import com.cyravel.quiz.data.database.content.ContentDatabase_Impl
import com.yandex.div.core.font.DivTypefaceProvider
import com.yandex.div.core.view2.getTypefaceValue
import com.yandex.div2.DivFontWeight
import java.util.ConcurrentModificationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Holds two values whose meaning depends on [kind]; each member works on the
 * values stored by the matching constructor.
 */
class QuestDao : LinkHandler, SerializerCache {

    /**
     * Each constructor sets this to a fixed code or to the value passed in; only toString reads
     * it, and only 9 changes its output.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Holds whatever the chosen constructor put here; every method that reads it casts it
     * unchecked.
     */
    @JvmField
    var first: Any? = null

    /**
     * Besides the constructor's object, it doubles as the result slot for value(), where null
     * means not yet computed.
     */
    @JvmField
    var second: Any? = null

    /**
     * Kind 8 stores the host in second and the dialog in first, the reverse of the parameter
     * order.
     */
    constructor(host: DialogHost, dialog: AlertDialog) {
        kind = 8
        second = host
        first = dialog
    }

    /**
     * Takes any kind code with any pair of objects; handle(), for one, needs a Context in first
     * and a String in second.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 9 starts an empty list that add() fills and toString() prints after the simple class
     * name of second.
     */
    constructor(instance: Any?) {
        kind = 9
        second = instance
        first = ArrayList<String>()
    }

    /**
     * Kind 14 leaves first null.
     */
    constructor(host: Host) {
        kind = 14
        second = host
    }

    /**
     * Kind 1 serves getTypeface: first maps family names to providers, second is the fallback
     * provider.
     */
    constructor(providers: HashMap<*, *>, defaultTypeface: DivTypefaceProvider) {
        kind = 1
        first = providers
        second = defaultTypeface
    }

    /**
     * Kind 0 keeps the database in first, so the query methods can reach it through an outer
     * QuestDao's first slot.
     */
    constructor(db: ContentDatabase_Impl) {
        kind = 0
        first = db
        second = DatabaseAdapter(db, 7)
    }

    /**
     * Kind 2 serves stopWork.
     */
    constructor(processor: Processor, workTaskExecutor: TaskExecutor) {
        kind = 2
        first = processor
        second = workTaskExecutor
    }

    constructor(tables: Array<String>, callback: InvalidationTracker.Observer) {
        kind = 11
        second = callback
        first = tables
    }

    /**
     * Kind 4 serves get(); second starts as an empty concurrent map keyed by Java class.
     */
    constructor(compute: (KClass<*>, List<KType>) -> Any?) {
        kind = 4
        first = compute
        second = ConcurrentHashMap<Class<*>, SerializerCacheEntry>()
    }

    /**
     * Kind 10 leaves both slots null; any other code gets two empty insertion-ordered maps.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {}
            else -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Size comes from colors, so offsets needs at least as many elements or indexing throws; a
     * non-Int color or non-Float offset fails its cast.
     */
    constructor(colors: ArrayList<*>, offsets: ArrayList<*>) {
        kind = 12
        val size = colors.size
        first = IntArray(size)
        second = FloatArray(size)
        for (i in 0 until size) {
            (first as IntArray)[i] = colors[i] as Int
            (second as FloatArray)[i] = offsets[i] as Float
        }
    }

    /**
     * Two colors placed at offsets 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) {
        kind = 12
        first = intArrayOf(startColor, endColor)
        second = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three colors at 0, 0.5 and 1, putting the center color halfway.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 12
        first = intArrayOf(startColor, centerColor, endColor)
        second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Kind 6 leaves second null until value() runs the initializer.
     */
    constructor(initializer: () -> Any?) {
        kind = 6
        first = initializer
    }

    /**
     * Passes the stored Context and string plus the link value to the opener and reports the link
     * as handled whatever the opener does.
     */
    override fun handle(value: String): Boolean {
        ServiceLocator.instance.linkOpener.open(first as Context, second as String, value)
        return true
    }

    /**
     * Entries keep call order; add(3, "x") then add(null, "y") later prints as x=3, y=null.
     */
    fun add(value: Any?, name: String) {
        (first as ArrayList<String>).add("$name=$value")
    }

    /**
     * Computes the value once with the stored initializer and returns it.
     */
    fun value(): Any {
        // An initializer that returns null leaves second null, so this call throws and the next
        // call runs the initializer again.
        if (second == null) {
            second = (first as () -> Any?).invoke()
        }
        return second ?: throw ConcurrentModificationException("Set to null by another thread")
    }

    /**
     * Get Quest by id.
     */
    suspend fun getQuest(id: Int): Any? {
        // The database comes from the QuestDao held in first, not from this object's own slots.
        val dao = first as QuestDao
        val query = "SELECT * FROM quest WHERE _id = ?"
        val statement = RoomSQLiteQuery.acquire(query, 1)
        statement.bindLong(1, id.toLong())

        // The false argument runs the query outside a transaction.
        val entity = CoroutinesRoom.execute(
            dao.first as ContentDatabase_Impl,
            false,
            CancellationSignal(),
            QueryCallable(dao, statement, 7),
        )
        // A null from the callable fails the non-null cast to QuestEntity before mapping.
        return (second as QuestMapper).map(entity as QuestEntity)
    }

    /**
     * Looks up first by the key's Java class and then by its type-argument list, calling the
     * compute function only on a miss.
     */
    override fun get(key: KClass<*>, types: ArrayList<KType>): Result<Any?> {
        val cache = second as ConcurrentHashMap<Class<*>, SerializerCacheEntry>
        val javaClass = key.java
        var entry = cache[javaClass]
        if (entry == null) {
            entry = SerializerCacheEntry()
            // If another thread inserted an entry first, putIfAbsent returns it and both threads
            // share that one inner map.
            val previous = cache.putIfAbsent(javaClass, entry)
            if (previous != null) {
                entry = previous
            }
        }
        // get(List::class, [Int]) and get(List::class, [String]) share one class entry but land in
        // two slots of its inner map.
        val wrappedTypes = types.map { TypeKey(it) }
        val serializers = entry.serializers
        var result = serializers[wrappedTypes]
        if (result == null) {
            // runCatching turns a thrown exception into a failed Result, which is cached like a
            // success and not retried.
            val computed = runCatching { (first as (KClass<*>, List<KType>) -> Any?).invoke(key, types) }
            // When another thread stored a result first, that one is returned and this computation
            // is discarded.
            result = serializers.putIfAbsent(wrappedTypes, computed) ?: computed
        }
        return result
    }

    /**
     * Get IDs by category, shuffled; when [sortByComplexity] is set they are also ordered by complexity.
     */
    suspend fun getQuestIdsByCategory(categoryId: Int, sortByComplexity: Boolean): List<Int> {
        val dao = first as QuestDao
        val db = dao.first as ContentDatabase_Impl
        // The sorted path also reads complexity so sortedIds can order by it.
        if (sortByComplexity) {
            val query = "SELECT _id, complexity FROM quest WHERE category = ?"
            val statement = RoomSQLiteQuery.acquire(query, 1)
            statement.bindLong(1, categoryId.toLong())

            val rows = CoroutinesRoom.execute(db, false, CancellationSignal(), QueryCallable(dao, statement, 4))
            return sortedIds(rows as List<QuestIdWithComplexity>)
        }
        val query = "SELECT _id FROM quest WHERE category = ?"
        val statement = RoomSQLiteQuery.acquire(query, 1)
        statement.bindLong(1, categoryId.toLong())

        val ids = CoroutinesRoom.execute(db, false, CancellationSignal(), QueryCallable(dao, statement, 3))
        // Without sorting the IDs are only shuffled, so their order differs between calls.
        return (ids as List<Int>).shuffled()
    }

    suspend fun getQuestsByIds(ids: IntArray): List<Any?> {
        val dao = first as QuestDao
        val stringBuilder = StringBuilder()
        stringBuilder.append("SELECT * FROM quest WHERE _id IN (")
        val argCount = ids.size
        // One placeholder per id keeps the bind count equal to ids.size; three ids give "IN
        // (?,?,?)".
        appendPlaceholders(stringBuilder, argCount)
        stringBuilder.append(")")
        val query = stringBuilder.toString()
        val statement = RoomSQLiteQuery.acquire(query, argCount)

        // Bind indexes start at 1 and follow the placeholder order.
        var _argIndex = 1
        for (_item in ids) {
            statement.bindLong(_argIndex, _item.toLong())
            _argIndex++
        }

        val entities = CoroutinesRoom.execute(
            dao.first as ContentDatabase_Impl,
            false,
            CancellationSignal(),
            QueryCallable(dao, statement, 8),
        )
        val mapper = second as QuestMapper
        // Rows come back in database order, not in the order of ids, and a repeated id yields one
        // row.
        return (entities as List<QuestEntity>).map { mapper.map(it) }
    }

    /**
     * Get quest IDs by category and section, shuffled; when [sortByComplexity] is set they are also ordered by complexity.
     */
    suspend fun getQuestIdsByCategoryAndSection(categoryId: Int, section: Int, sortByComplexity: Boolean): List<Int> {
        val dao = first as QuestDao
        val db = dao.first as ContentDatabase_Impl
        // Same as getQuestIdsByCategory, with section bound as the second argument.
        if (sortByComplexity) {
            val query = "SELECT _id, complexity FROM quest WHERE category = ? AND section = ?"
            val statement = RoomSQLiteQuery.acquire(query, 2)
            statement.bindLong(1, categoryId.toLong())
            statement.bindLong(2, section.toLong())

            val rows = CoroutinesRoom.execute(db, false, CancellationSignal(), QueryCallable(dao, statement, 6))
            return sortedIds(rows as List<QuestIdWithComplexity>)
        }
        val query = "SELECT _id FROM quest WHERE category = ? AND section = ?"
        val statement = RoomSQLiteQuery.acquire(query, 2)
        statement.bindLong(1, categoryId.toLong())
        statement.bindLong(2, section.toLong())

        val ids = CoroutinesRoom.execute(db, false, CancellationSignal(), QueryCallable(dao, statement, 5))
        return (ids as List<Int>).shuffled()
    }

    /**
     * Get all Quests.
     */
    suspend fun getAllQuests(): List<Any?> {
        val dao = first as QuestDao
        val query = "SELECT * FROM quest"
        // No arguments, so the statement is acquired with zero binds.
        val statement = RoomSQLiteQuery.acquire(query, 0)

        val entities = CoroutinesRoom.execute(
            dao.first as ContentDatabase_Impl,
            false,
            CancellationSignal(),
            QueryCallable(dao, statement, 2),
        )
        val mapper = second as QuestMapper
        return (entities as List<QuestEntity>).map { mapper.map(it) }
    }

    /**
     * Returns the typeface of [fontFamily] if one is registered, else of the default provider.
     */
    fun getTypeface(fontFamily: String?, fontWeight: DivFontWeight?, fontWeightValue: Long?): Typeface {
        // Starts from the fallback provider; a null family or one missing from the map keeps it.
        var provider = second as DivTypefaceProvider
        if (fontFamily != null) {
            val familyProvider = (first as HashMap<*, *>)[fontFamily] as DivTypefaceProvider?
            if (familyProvider != null) {
                provider = familyProvider
            }
        }
        // getTypefaceValue folds the enum weight and the numeric weight into one weight for the
        // provider.
        val weight = getTypefaceValue(fontWeight, fontWeightValue)
        // A provider that returns null falls back to Typeface.DEFAULT, so this never returns null.
        return provider.getTypefaceFor(weight) ?: Typeface.DEFAULT
    }

    fun onTypefaceResult(typefaceResult: TypefaceResult) {
        val result = typefaceResult.result
        val executor = second as RequestExecutor.HandlerExecutor
        val callback = first as FontRequestCallback
        // Only result code 0 passes the typeface on; any other code is handed to FailedTask.
        if (result == 0) {
            executor.execute(RetrievedTask(callback, 3, typefaceResult.typeface))
        } else {
            executor.execute(FailedTask(callback, result, 9))
        }
    }

    fun stopWork(workSpecId: StartStopToken, reason: Int) {
        val runnable = StopWorkRunnable(first as Processor, workSpecId, false, reason)
        (second as TaskExecutor).executeOnTaskThread(runnable)
    }

    /**
     * Reads the value stored under the key in [second], loading and caching it on first use.
     */
    fun lookup(): Any? {
        val supplier = first as J1_2
        val key = second as String
        val contentResolver = (supplier.c as Context).contentResolver
        val cache = B1_2.a
        // Throws before taking the lock when no ContentResolver is available.
        if (contentResolver == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }
        var version: Any? = null
        var result: String? = null
        // Every read and reset of the shared B1_2.a state happens under its monitor.
        synchronized(cache) {
            // On first use the state is built and an observer registered on A1_2.a with
            // descendants; later, a set flag in a empties all maps instead.
            if (cache.b == null) {
                cache.a.set(false)
                cache.b = HashMap(16, 1.0f)
                cache.g = Any()
                contentResolver.registerContentObserver(A1_2.a, true, CacheResetObserver(1, cache))
            } else if (cache.a.getAndSet(false)) {
                cache.b.clear()
                cache.c.clear()
                cache.d.clear()
                cache.e.clear()
                cache.f.clear()
                // A fresh object each reset; the later identity check uses it so a value fetched
                // before a reset is not stored after it.
                cache.g = Any()
                cache.h = false
            }
            version = cache.g
            // A key already in b returns at once, even when its stored value is null, without
            // another query.
            if (cache.b.containsKey(key)) {
                val cached = cache.b[key]
                if (cached != null) {
                    result = cached
                }
                return result
            }
            // Keys starting with a prefix in i never reach the single-key query: once h is true,
            // one absent from b returns null.
            for (prefix in cache.i) {
                if (key.startsWith(prefix)) {
                    if (!cache.h) {
                        val map = try {
                            // A failure leaves map null and h false, so the bulk load runs again
                            // on the next prefix key.
                            h2_2.e(contentResolver, cache.i, h2_2(2))
                        } catch (e: zzgt) {
                            null
                        }
                        if (map != null) {
                            if (!map.isEmpty()) {
                                val keys = map.keys
                                // Removing keys from the key set drops those entries, so keys
                                // already in c, d, e or f never reach b.
                                keys.removeAll(cache.c.keys)
                                keys.removeAll(cache.d.keys)
                                keys.removeAll(cache.e.keys)
                                keys.removeAll(cache.f.keys)
                            }
                            if (!map.isEmpty()) {
                                // An empty b is replaced by the loaded map instead of being copied
                                // into.
                                if (cache.b.isEmpty()) {
                                    cache.b = map
                                } else {
                                    cache.b.putAll(map)
                                }
                            }
                            cache.h = true
                        }
                        if (cache.b.containsKey(key)) {
                            val cached = cache.b[key]
                            if (cached != null) {
                                result = cached
                            }
                            return result
                        }
                    }
                    return result
                }
            }
        }
        var value: String?
        try {
            // This query runs outside the lock, so the version token captured earlier decides
            // whether its result may be stored.
            value = h2_2.c(contentResolver, key)
        } catch (e: zzgt) {
            // A failed query returns null and caches nothing.
            return result
        }
        if (value != null && value.equals(null)) {
            value = null
        }
        synchronized(cache) {
            // A reset between the query and here replaces g, so the value is not stored but is
            // still returned.
            if (version === cache.g) {
                cache.b.put(key, value)
            }
        }
        if (value != null) {
            result = value
        }
        return result
    }

    /**
     * Only kind 9 gets custom text: second of class Foo with add(1, "a") and add(2, "b") gives
     * Foo{a=1, b=2}.
     */
    override fun toString(): String {
        when (kind) {
            9 -> {
                val builder = StringBuilder(100)
                // second must be non-null here or the !! throws.
                builder.append(second!!.javaClass.simpleName)
                builder.append('{')
                val parts = first as ArrayList<*>
                val size = parts.size
                for (i in 0 until size) {
                    builder.append(parts[i] as String)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {

        /**
         * Shuffles the rows, orders them by complexity and returns their IDs.
         */
        @JvmStatic
        fun sortedIds(list: List<QuestIdWithComplexity>): List<Int> {
            // Shuffling before a stable sort makes ties random: complexities [2, 1, 2] put the id
            // with 1 first and the two with 2 in either order.
            return list.shuffled()
                .sortedBy { it.complexity }
                .map { it.id }
        }
    }
}
