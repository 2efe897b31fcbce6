// Stand-in for SupportSQLiteOpenHelper (short name b_2).
package o2

import android.database.sqlite.SQLiteDatabase

interface b_2 {
    val databaseName: String?
    val writableDatabase: SQLiteDatabase

    fun close()
}
