// Stand-in for androidx.room: RoomDatabase, Room.databaseBuilder, RoomSQLiteQuery, CoroutinesRoom and the open delegate, on android.database.sqlite.
package androidx.room

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.data.DataHolder
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

abstract class RoomDatabase {
    lateinit var openHelper: SupportSQLiteOpenHelper

    abstract fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper

    abstract fun createInvalidationTracker(): InvalidationTracker

    open fun getRequiredTypeConverters(): Map<*, *> = emptyMap<Any, Any>()

    open fun getRequiredAutoMigrationSpecs(): Set<*> = emptySet<Any>()

    open fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = emptyList<Any>()

    fun init(config: DatabaseConfiguration) {
        openHelper = createOpenHelper(config)
        createInvalidationTracker()
    }

    fun query(query: RoomSQLiteQuery, signal: CancellationSignal?): Cursor =
        openHelper.writableDatabase.rawQueryWithFactory(
            { _, driver, table, program ->
                query.args.forEachIndexed { i, arg ->
                    if (arg == null) program.bindNull(i + 1) else program.bindLong(i + 1, arg)
                }
                SQLiteCursor(driver, table, program)
            },
            query.sql,
            null,
            "",
            signal,
        )

    fun close() = openHelper.close()

    class Builder<T : RoomDatabase>(val context: Context, val klass: Class<T>, val name: String?) {
        private val migrations = ArrayList<Migration>()
        var assetPath: String? = null
        var requireMigration = true
        var allowDestructiveMigration = false

        fun addMigration(vararg migration: Migration) = apply { migrations += migration }

        fun build(): T {
            val framework: SupportSQLiteOpenHelper.Factory = FrameworkSQLiteOpenHelperFactory()
            // A prepackaged database goes through the copying factory (DataHolder.create).
            val factory = assetPath?.let { DataHolder(it, framework) } ?: framework
            @Suppress("UNCHECKED_CAST")
            val db = Class.forName(klass.name + "_Impl").getDeclaredConstructor().newInstance() as T
            db.init(DatabaseConfiguration(context, name, factory, migrations, requireMigration, allowDestructiveMigration))
            return db
        }
    }
}

object Room {
    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String?) =
        RoomDatabase.Builder(context, klass, name)
}

/** Creates the tables of one schema version and drops them for a destructive migration. */
abstract class RoomOpenDelegate(val version: Int, private val tables: Map<String, String>) {
    fun createAllTables(db: SQLiteDatabase) = tables.values.forEach { db.execSQL(it) }

    fun dropAllTables(db: SQLiteDatabase) = tables.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
}

/**
 * Holds only Long or null arguments, while the library's query also binds strings, doubles and
 * blobs.
 */
class RoomSQLiteQuery private constructor(val sql: String, argCount: Int) {
    val args = arrayOfNulls<Long>(argCount)

    fun bindLong(index: Int, value: Long) {
        args[index - 1] = value
    }

    companion object {
        /**
         * Makes a new query on each call, while the library takes one from a shared pool and
         * expects release() to return it.
         */
        @JvmStatic
        fun acquire(sql: String, argCount: Int) = RoomSQLiteQuery(sql, argCount)

        @JvmStatic
        fun acquire(argCount: Int, sql: String) = RoomSQLiteQuery(sql, argCount)
    }
}

object CoroutinesRoom {
    /**
     * Ignores inTransaction; the library runs the callable inside a transaction when it is true.
     */
    suspend fun execute(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<*>): Any? =
        execute(db, signal, callable)

    /** Runs the query off the caller's thread; cancelling the coroutine cancels the query. */
    suspend fun execute(db: RoomDatabase, signal: CancellationSignal, callable: Callable<*>): Any? =
        withContext(Dispatchers.IO) {
            val handle = coroutineContext.job.invokeOnCompletion { if (it != null) signal.cancel() }
            try {
                callable.call()
            } finally {
                handle.dispose()
            }
        }
}
