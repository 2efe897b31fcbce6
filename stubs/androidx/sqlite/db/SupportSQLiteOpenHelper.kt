// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper, its Configuration, Callback and Factory.
package androidx.sqlite.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase

interface SupportSQLiteOpenHelper {
    val databaseName: String?
    val writableDatabase: SQLiteDatabase

    fun close()

    class Configuration(
        @JvmField val context: Context,
        @JvmField val name: String?,
        @JvmField val callback: Callback,
        @JvmField val useNoBackupDirectory: Boolean,
        @JvmField val allowDataLossOnRecovery: Boolean,
    )

    /**
     * Has no onConfigure, onOpen or onDowngrade hooks, all of which the library's Callback
     * provides.
     */
    abstract class Callback(@JvmField val version: Int) {
        abstract fun onCreate(db: SQLiteDatabase)

        abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
    }

    interface Factory {
        fun create(configuration: Configuration): SupportSQLiteOpenHelper
    }
}
