// Stand-in for SupportSQLiteOpenHelper.Configuration (short name n_2).
package D6

import android.content.Context
import opencallback.OpenHelperCallback

class n_2(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: OpenHelperCallback,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean,
)
