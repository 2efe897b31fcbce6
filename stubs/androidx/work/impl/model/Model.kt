// Stands in for WorkManager's work spec and progress DAOs (androidx.work.impl.model).
package androidx.work.impl.model

import androidx.work.impl.WorkDatabase

/** A work spec row; b is the state (2 = RUNNING). */
class WorkSpec(@JvmField val a: String, @JvmField val b: Int)

class WorkSpecDao(private val database: WorkDatabase) {
    fun g(id: String): WorkSpec? =
        database.openHelper.writableDatabase.rawQuery("SELECT id, state FROM workspec WHERE id = ?", arrayOf(id)).use {
            if (it.moveToFirst()) WorkSpec(it.getString(0), it.getInt(1)) else null
        }
}

/** b is the database and c the insertion adapter, as Room's generated DAO holds them. */
class WorkProgressDao(@JvmField val b: WorkDatabase) {
    @JvmField
    val c = M2.b_2(b)
}
