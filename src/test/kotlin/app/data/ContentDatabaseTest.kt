/*
 * Checks QuestDao's quest queries against rows written directly with SQL. The five rows differ in
 * complexity, category and section, so that filtering and complexity ordering can each be seen.
 */
package app.data

import android.app.Application
import androidx.room.Room
import app.crypto.CryptoHelper
import app.mappers.QuestMapper
import app.model.Quest
import app.model.QuestType
import com.cyravel.quiz.data.database.content.ContentDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentDatabaseTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ContentDatabase::class.java, "content-encode-pro.db")
        .build()

    /**
     * Values follow the quest table's column order: id, text, true answer, second answer, six NULL
     * answers, then complexity, category, section and type.
     */
    private fun quest(id: Int, complexity: Int, category: Int, section: Int, type: String = "simple") =
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO quest VALUES (?, ?, ?, ?, NULL, NULL, NULL, NULL, NULL, NULL, ?, ?, ?, ?)",
            arrayOf(id, "q$id", "a$id", "b$id", complexity, category, section, type),
        )

    @Test
    fun questsComeBackByIdCategorySectionAndComplexity() = runBlocking {
        quest(1, 2, 1, 1, "enter_code")
        quest(2, 1, 1, 1)
        quest(3, 1, 1, 2)
        quest(4, 3, 1, 1)
        quest(5, 1, 2, 1)
        val dao = QuestDao(db.contentDao(), 0, QuestMapper(CryptoHelper()))

        assertEquals(
            Quest(1, "q1", "a1", "b1", null, null, null, null, null, null, 2, 1, 1, QuestType.ENTER_CODE),
            dao.getQuest(1),
        )
        assertEquals(setOf(1, 2, 3, 4), dao.getQuestIdsByCategory(1, false).toSet())
        // Sorting is by complexity. Ids 2 and 3 tie at 1, so only their set is checked; id 1
        // follows at 2 and id 4 at 3.
        val sorted = dao.getQuestIdsByCategory(1, true)
        assertEquals(setOf(2, 3), sorted.take(2).toSet())
        assertEquals(listOf(1, 4), sorted.drop(2))
        assertEquals(setOf(1, 2, 4), dao.getQuestIdsByCategoryAndSection(1, 1, false).toSet())
        // In category 1, section 1, the three complexities differ, so the full order 2, 1, 4 is
        // fixed.
        assertEquals(listOf(2, 1, 4), dao.getQuestIdsByCategoryAndSection(1, 1, true))
        // Id 9 has no row and is dropped; the order of the result is not asserted.
        assertEquals(listOf(2, 5), dao.getQuestsByIds(intArrayOf(5, 2, 9)).map { (it as Quest).id }.sorted())
        assertEquals(emptyList<Any?>(), dao.getQuestsByIds(intArrayOf()))
        assertEquals(5, dao.getAllQuests().size)
    }
}
