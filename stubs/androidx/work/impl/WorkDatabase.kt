// Stand-in for WorkManager's WorkDatabase (+ _Impl): short-named transaction calls and the work spec/progress DAOs on the Room stand-in.
package androidx.work.impl

import H3.p_2
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.model.WorkProgressDao
import androidx.work.impl.model.WorkSpecDao

abstract class WorkDatabase : RoomDatabase() {
    fun c() = openHelper.writableDatabase.beginTransaction()

    fun p() = openHelper.writableDatabase.setTransactionSuccessful()

    fun j() = openHelper.writableDatabase.endTransaction()

    // Room's assertNotSuspendingTransaction: nothing to check without suspending transactions.
    fun b() = Unit

    abstract fun w(): WorkSpecDao

    abstract fun v(): WorkProgressDao
}

class WorkDatabase_Impl : WorkDatabase() {
    private val specDao = lazy { WorkSpecDao(this) }
    private val progressDao = lazy { WorkProgressDao(this) }

    override fun e(config: k2.g_2): SupportSQLiteOpenHelper {
        val openHelper = p_2(config, WorkSchema, "work", "work")
        return config.c.create(SupportSQLiteOpenHelper.Configuration(config.a, config.b, openHelper, false, false))
    }

    override fun d(): k2.n_2 = k2.n_2(this, HashMap(0), HashMap(0), "workspec", "workprogress")

    override fun w() = specDao.value

    override fun v() = progressDao.value
}

private object WorkSchema : RoomOpenDelegate(
    1,
    mapOf(
        "workspec" to "CREATE TABLE IF NOT EXISTS `workspec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "workprogress" to "CREATE TABLE IF NOT EXISTS `workprogress` (`work_spec_id` TEXT NOT NULL, " +
            "`progress` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`))",
    ),
)
