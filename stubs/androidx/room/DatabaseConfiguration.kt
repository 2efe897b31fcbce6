// Stand-in for androidx.room.DatabaseConfiguration.
package androidx.room

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Room's class also holds callbacks and executors.
 */
class DatabaseConfiguration(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val sqliteOpenHelperFactory: SupportSQLiteOpenHelper.Factory,
    val migrations: List<Migration>,
    val requireMigration: Boolean,
    val allowDestructiveMigration: Boolean,
)
