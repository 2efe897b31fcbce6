package schema

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate

/** Tables of content-encode-pro.db, with the columns the quest and category queries read. */
class SchemaDelegate(val database: RoomDatabase) : RoomOpenDelegate(
    1,
    mapOf(
        "category" to "CREATE TABLE IF NOT EXISTS `category` (`_id` INTEGER NOT NULL, `ordinal` INTEGER NOT NULL, " +
            "`name` TEXT NOT NULL, `info` TEXT NOT NULL, `icon` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`_id`))",
        "quest" to "CREATE TABLE IF NOT EXISTS `quest` (`_id` INTEGER NOT NULL, `quest` TEXT NOT NULL, " +
            "`true_answer` TEXT NOT NULL, `answer2` TEXT, `answer3` TEXT, `answer4` TEXT, `answer5` TEXT, " +
            "`answer6` TEXT, `answer7` TEXT, `answer8` TEXT, `complexity` INTEGER NOT NULL, " +
            "`category` INTEGER NOT NULL, `section` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`_id`))",
    ),
)

/** Tables of user-data.db. */
class UserSchemaDelegate(val database: RoomDatabase) : RoomOpenDelegate(
    1,
    mapOf(
        "record" to "CREATE TABLE IF NOT EXISTS `record` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`theme_id` INTEGER NOT NULL, `mode_id` INTEGER NOT NULL, `value` INTEGER NOT NULL)",
    ),
)
