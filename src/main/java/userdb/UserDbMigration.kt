package userdb

import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration

// Version 1 to 2 keeps the user tables as they are.
object UserDbMigration : Migration(1, 2) {
    override fun migrate(db: SQLiteDatabase) {}
}
