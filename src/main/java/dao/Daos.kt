package dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.ContentDao
import entities.CategoryEntity
import entity.RecordEntity
import java.util.concurrent.Callable

/** A DAO of the user database; its queries run through the repositories that hold it. */
open class UserDao(@JvmField val database: RoomDatabase)

class RecordDao(database: RoomDatabase) : UserDao(database)

class RecordDaoHelper

/** Kind 2 reads one record or null; the other kinds read every row. */
class RecordQueryCallable(private val dao: RecordDao, private val query: RoomSQLiteQuery, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = dao.database.query(query, null).use { c ->
        val rows = readAll(c) {
            RecordEntity(it.getInt(c.getColumnIndexOrThrow("_id")), it.getInt(c.getColumnIndexOrThrow("theme_id")),
                it.getInt(c.getColumnIndexOrThrow("mode_id")), it.getInt(c.getColumnIndexOrThrow("value")))
        }
        if (kind == 2) rows.firstOrNull() else rows
    }
}

/** Kind 1 reads one category or null; kind 0 every row. */
class CategoryQueryCallable(private val dao: ContentDao, private val query: RoomSQLiteQuery, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = dao.database.query(query, null).use { c ->
        val rows = readAll(c) {
            CategoryEntity(it.getInt(c.getColumnIndexOrThrow("_id")), it.getInt(c.getColumnIndexOrThrow("ordinal")),
                it.getString(c.getColumnIndexOrThrow("name")), it.getString(c.getColumnIndexOrThrow("info")),
                it.getString(c.getColumnIndexOrThrow("icon")), it.getInt(c.getColumnIndexOrThrow("count")))
        }
        if (kind == 1) rows.firstOrNull() else rows
    }
}

private fun <T> readAll(c: Cursor, row: (Cursor) -> T): List<T> {
    val rows = ArrayList<T>()
    while (c.moveToNext()) rows += row(c)
    return rows
}
