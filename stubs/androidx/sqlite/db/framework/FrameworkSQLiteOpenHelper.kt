// Stand-in for androidx.sqlite.db.framework: FrameworkSQLiteOpenHelperFactory and the helper it makes on android.database.sqlite.
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

class FrameworkSQLiteOpenHelperFactory : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelper(configuration)
}

class FrameworkSQLiteOpenHelper(configuration: SupportSQLiteOpenHelper.Configuration) : SupportSQLiteOpenHelper {
    private val callback = configuration.callback
    /**
     * Ignores useNoBackupDirectory and allowDataLossOnRecovery, and a downgrade reaches
     * SQLiteOpenHelper's default onDowngrade, which throws.
     */
    private val helper = object : SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
        override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onUpgrade(db, oldVersion, newVersion)
    }

    override val databaseName: String? get() = helper.databaseName
    override val writableDatabase: SQLiteDatabase get() = helper.writableDatabase

    override fun close() = helper.close()
}
