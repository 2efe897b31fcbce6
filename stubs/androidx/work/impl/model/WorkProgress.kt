// Stands in for WorkManager's WorkProgress entity (androidx.work.impl.model.WorkProgress).
package androidx.work.impl.model

import androidx.work.Data

class WorkProgress(@JvmField val workSpecId: String, @JvmField val progress: Data)
