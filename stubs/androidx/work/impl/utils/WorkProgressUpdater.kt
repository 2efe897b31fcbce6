// Stands in for androidx.work.impl.utils.WorkProgressUpdater: mWorkDatabase is its database, TAG its log tag.
package androidx.work.impl.utils

import androidx.work.impl.WorkDatabase

class WorkProgressUpdater(@JvmField val mWorkDatabase: WorkDatabase) {
    companion object {
        val TAG = "WM-WorkProgressUpdater"
    }
}
