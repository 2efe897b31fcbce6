/*
 * Implements the user database: each accessor hands out a lazily built DAO or repository bound to
 * this database, and Room's open-helper and invalidation-tracker hooks are supplied here.
 */
package com.cyravel.quiz.data.database.user

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.RecordDao
import dao.UserDao
import schema.UserSchemaDelegate
import userdata.UserRepository

class UserDatabase_Impl : UserDatabase() {
    private val _recordDao = lazy { RecordDao(this) }
    private val _userRepository = lazy { UserRepository(this) }
    /**
     * Each of the four UserDao accessors has its own lazy holder, so historyDao(), statsDao(),
     * userDao() and progressDao() return distinct objects, each built on first call and reused
     * afterwards.
     */
    private val _historyDao = lazy { UserDao(this) }
    private val _statsDao = lazy { UserDao(this) }
    private val _userDao = lazy { UserDao(this) }
    private val _progressDao = lazy { UserDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The third and fourth arguments are Room's identity hash and legacy hash, both set to the
        // same string here.
        val openHelper = RoomOpenHelper(config, UserSchemaDelegate(this), "user-data", "user-data")
        // The configuration's SQLite factory builds the actual helper around openHelper, using the
        // configured context and database name.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration(config.context, config.name, openHelper, false, false))
    }

    /**
     * The shadow-table and view maps are empty, and only the record table is registered, so only
     * changes to record reach invalidation observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap(0), HashMap(0), "record")

    override fun recordDao(): RecordDao = _recordDao.value

    override fun userRepository(): UserRepository = _userRepository.value

    override fun historyDao(): UserDao = _historyDao.value

    override fun statsDao(): UserDao = _statsDao.value

    override fun userDao(): UserDao = _userDao.value

    override fun progressDao(): UserDao = _progressDao.value
}
