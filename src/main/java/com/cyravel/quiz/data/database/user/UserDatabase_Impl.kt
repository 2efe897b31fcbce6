package com.cyravel.quiz.data.database.user

import H3.p_2
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.RecordDao
import dao.UserDao
import k2.g_2
import schema.UserSchemaDelegate
import userdata.UserRepository

class UserDatabase_Impl : UserDatabase() {
    private val _recordDao = lazy { RecordDao(this) }
    private val _userRepository = lazy { UserRepository(this) }
    private val _historyDao = lazy { UserDao(this) }
    private val _statsDao = lazy { UserDao(this) }
    private val _userDao = lazy { UserDao(this) }
    private val _progressDao = lazy { UserDao(this) }

    override fun e(config: g_2): SupportSQLiteOpenHelper {
        val openHelper = p_2(config, UserSchemaDelegate(this), "user-data", "user-data")
        return config.c.create(SupportSQLiteOpenHelper.Configuration(config.a, config.b, openHelper, false, false))
    }

    override fun d(): k2.n_2 = k2.n_2(this, HashMap(0), HashMap(0), "record")

    override fun recordDao(): RecordDao = _recordDao.value

    override fun userRepository(): UserRepository = _userRepository.value

    override fun historyDao(): UserDao = _historyDao.value

    override fun statsDao(): UserDao = _statsDao.value

    override fun userDao(): UserDao = _userDao.value

    override fun progressDao(): UserDao = _progressDao.value
}
