// Stand-in for WorkManager's WorkDatabase (+ _Impl): transaction calls and the work spec/progress DAOs on the Room stand-in.
package androidx.work.impl

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.model.WorkProgressDao
import androidx.work.impl.model.WorkSpecDao

abstract class WorkDatabase : RoomDatabase() {
    /**
     * Room's beginTransaction also asserts it is off the main thread and syncs invalidation
     * triggers first; this only opens the write transaction.
     */
    fun beginTransaction() = openHelper.writableDatabase.beginTransaction()

    fun setTransactionSuccessful() = openHelper.writableDatabase.setTransactionSuccessful()

    /**
     * Room also refreshes the invalidation tracker once the outermost transaction ends; nothing is
     * notified here.
     */
    fun endTransaction() = openHelper.writableDatabase.endTransaction()

    // Room's assertNotSuspendingTransaction: nothing to check without suspending transactions.
    fun assertNotSuspendingTransaction() = Unit

    abstract fun workSpecDao(): WorkSpecDao

    abstract fun workProgressDao(): WorkProgressDao
}

class WorkDatabase_Impl : WorkDatabase() {
    private val specDao = lazy { WorkSpecDao(this) }
    private val progressDao = lazy { WorkProgressDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openHelper = RoomOpenHelper(config, WorkSchema, "work", "work")
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration(config.context, config.name, openHelper, false, false))
    }

    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap(0), HashMap(0), "workspec", "workprogress")

    override fun workSpecDao() = specDao.value

    override fun workProgressDao() = progressDao.value
}

private object WorkSchema : RoomOpenDelegate(
    1,
    mapOf(
        "workspec" to "CREATE TABLE IF NOT EXISTS `workspec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "workprogress" to "CREATE TABLE IF NOT EXISTS `workprogress` (`work_spec_id` TEXT NOT NULL, " +
            "`progress` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`))",
    ),
)
