// Stand-in for androidx.room.migration.Migration.
package androidx.room.migration

import android.database.sqlite.SQLiteDatabase

abstract class Migration(val startVersion: Int, val endVersion: Int) {
    /**
     * Takes the framework SQLiteDatabase instead of SupportSQLiteDatabase.
     */
    abstract fun migrate(db: SQLiteDatabase)
}
