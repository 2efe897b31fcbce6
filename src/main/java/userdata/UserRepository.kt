package userdata

import androidx.room.RoomDatabase
import dao.UserDao

/** The user DAO of the user database. */
class UserRepository(database: RoomDatabase) : UserDao(database)
