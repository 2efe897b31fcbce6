// Stand-in for SupportSQLiteOpenHelper.Callback.
package opencallback

import android.database.sqlite.SQLiteDatabase

abstract class OpenHelperCallback(@JvmField val version: Int) {
    abstract fun onCreate(db: SQLiteDatabase)

    abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
}
