/*
 * Runs a Room query on the content database and maps each cursor row to one of three results,
 * chosen by the kind given at construction. The result is a bare id, an id with its complexity, or
 * a full QuestEntity, which is returned singly or as a list.
 */
package app.data

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import app.entities.QuestEntity
import app.entities.QuestIdWithComplexity
import com.cyravel.quiz.data.database.content.ContentDatabase_Impl
import java.util.concurrent.Callable

/**
 * Reads the quest rows of [statement]: kinds 3 and 5 give ids, 4 and 6 ids with complexity, 7 one
 * entity or null, any other a list of entities.
 */
class QueryCallable(private val dao: QuestDao, private val statement: RoomSQLiteQuery, private val kind: Int) : Callable<Any?> {
    /**
     * use closes the cursor even when a row fails to read. The cast requires dao.first to be the
     * ContentDatabase_Impl.
     */
    override fun call(): Any? = (dao.first as ContentDatabase_Impl).query(statement, null).use { c ->
        val rows = ArrayList<Any?>()
        while (c.moveToNext()) {
            rows += when (kind) {
                3, 5 -> c.getInt(0)
                4, 6 -> QuestIdWithComplexity(c.getInt(0), c.getInt(1))
                else -> questEntity(c)
            }
        }
        // Kind 7 returns the first row, or null when nothing matched. Every other kind returns the
        // list, empty when no rows match.
        if (kind == 7) rows.firstOrNull() else rows
    }

    private fun questEntity(c: Cursor): QuestEntity {
        // Nullable columns come back as null. The quest, true_answer and type columns are asserted
        // non-null, so a NULL there throws NullPointerException. An unknown column name throws
        // IllegalArgumentException.
        fun text(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getString(it) }
        fun int(name: String) = c.getInt(c.getColumnIndexOrThrow(name))
        return QuestEntity(
            int("_id"), text("quest")!!, text("true_answer")!!, text("answer2"), text("answer3"), text("answer4"),
            text("answer5"), text("answer6"), text("answer7"), text("answer8"), int("complexity"), int("category"),
            int("section"), text("type")!!,
        )
    }
}
