package contentdb

import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration

// Version 1 to 2 keeps the content tables as they are.
object ContentDbMigration : Migration(1, 2) {
    override fun migrate(db: SQLiteDatabase) {}
}
