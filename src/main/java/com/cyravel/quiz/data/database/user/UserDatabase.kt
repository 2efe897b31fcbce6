/*
 * Declares the user Room database: accessors for a record DAO and a user repository, and four
 * separate accessors that each return a UserDao.
 */
package com.cyravel.quiz.data.database.user

import androidx.room.RoomDatabase
import dao.RecordDao
import dao.UserDao
import userdata.UserRepository

abstract class UserDatabase : RoomDatabase() {
    abstract fun recordDao(): RecordDao

    abstract fun userRepository(): UserRepository

    abstract fun historyDao(): UserDao

    abstract fun statsDao(): UserDao

    abstract fun userDao(): UserDao

    abstract fun progressDao(): UserDao
}
