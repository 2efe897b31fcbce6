// Stand-in for Room's short-named DatabaseConfiguration (g_2) and InvalidationTracker (n_2).
package k2

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

class g_2(
    @JvmField val a: Context,
    @JvmField val b: String?,
    @JvmField val c: SupportSQLiteOpenHelper.Factory,
    val migrations: List<Migration>,
    val requireMigration: Boolean,
    val allowDestructiveMigration: Boolean,
)

class n_2(
    val database: RoomDatabase,
    val shadowTablesMap: Map<String, String>,
    val viewTables: Map<String, Set<String>>,
    vararg val tableNames: String,
)
