// Stands in for WorkManager's WorkProgress entity (m_2) and its insertion adapter (b_2).
package M2

import androidx.work.impl.WorkDatabase

class m_2(@JvmField val a: String, @JvmField val b: D2.g_2)

class b_2(private val database: WorkDatabase) {
    fun h(entity: m_2) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO workprogress (work_spec_id, progress) VALUES (?, ?)",
            arrayOf(entity.a, entity.b.toJson()),
        )
    }
}
