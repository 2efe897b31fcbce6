// Stand-in for androidx.room.RoomOpenHelper: creates the schema and runs migrations.
package androidx.room

import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * identityHash and legacyHash are stored but never checked; the library compares them with the
 * hash kept in the database on open and throws when they differ.
 */
class RoomOpenHelper(
    private val config: DatabaseConfiguration,
    private val delegate: RoomOpenDelegate,
    val identityHash: String,
    val legacyHash: String,
) : SupportSQLiteOpenHelper.Callback(delegate.version) {
    override fun onCreate(db: SQLiteDatabase) = delegate.createAllTables(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val path = ArrayList<Migration>()
        var at = oldVersion
        while (at < newVersion) {
            val step = config.migrations.filter { it.startVersion == at && it.endVersion <= newVersion }
                .maxByOrNull { it.endVersion } ?: break
            path += step
            at = step.endVersion
        }
        if (at == newVersion) {
            path.forEach { it.migrate(db) }
        } else if (config.allowDestructiveMigration || !config.requireMigration) {
            delegate.dropAllTables(db)
            delegate.createAllTables(db)
        } else {
            throw IllegalStateException("A migration from $oldVersion to $newVersion was required but not found.")
        }
    }
}
