// Stands in for WorkManager's work spec and progress DAOs (androidx.work.impl.model).
package androidx.work.impl.model

import androidx.room.EntityInsertionAdapter
import androidx.work.impl.WorkDatabase

/** A work spec row; state 2 is RUNNING. */
class WorkSpec(@JvmField val id: String, @JvmField val state: Int)

class WorkSpecDao(private val database: WorkDatabase) {
    fun getWorkSpec(id: String): WorkSpec? =
        database.openHelper.writableDatabase.rawQuery("SELECT id, state FROM workspec WHERE id = ?", arrayOf(id)).use {
            if (it.moveToFirst()) WorkSpec(it.getString(0), it.getInt(1)) else null
        }
}

/** The database and the insertion adapter, as Room's generated DAO holds them. */
class WorkProgressDao(@JvmField val __db: WorkDatabase) {
    @JvmField
    val __insertionAdapterOfWorkProgress: EntityInsertionAdapter<WorkProgress> = object : EntityInsertionAdapter<WorkProgress>(__db) {
        override fun createQuery() = "INSERT OR REPLACE INTO workprogress (work_spec_id, progress) VALUES (?, ?)"

        override fun bind(entity: WorkProgress): Array<Any?> = arrayOf(entity.workSpecId, entity.progress.toJson())
    }
}
