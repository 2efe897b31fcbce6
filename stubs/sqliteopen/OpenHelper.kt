// Stand-in for SupportSQLiteOpenHelper, its Factory and the framework implementation.
package sqliteopen

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import common.OpenHelperConfiguration

typealias OpenHelper = o2.b_2

interface OpenHelperFactory {
    fun createOpenHelper(configuration: OpenHelperConfiguration): OpenHelper

    fun l(configuration: OpenHelperConfiguration): OpenHelper = createOpenHelper(configuration)
}

object FrameworkOpenHelperFactory : OpenHelperFactory {
    override fun createOpenHelper(configuration: OpenHelperConfiguration): OpenHelper = FrameworkOpenHelper(configuration)
}

class FrameworkOpenHelper(configuration: OpenHelperConfiguration) : OpenHelper {
    private val callback = configuration.callback
    private val helper = object : SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
        override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onUpgrade(db, oldVersion, newVersion)
    }

    override val databaseName: String? get() = helper.databaseName
    override val writableDatabase: SQLiteDatabase get() = helper.writableDatabase

    override fun close() = helper.close()
}
