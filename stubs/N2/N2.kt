// Stands in for WorkManager's WorkProgressUpdater (q_2): a is its database, c its log tag.
package N2

import androidx.work.impl.WorkDatabase

class q_2(@JvmField val a: WorkDatabase) {
    companion object {
        val c = "WM-WorkProgressUpdater"
    }
}
