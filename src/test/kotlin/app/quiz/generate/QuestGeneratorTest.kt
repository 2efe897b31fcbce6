/*
 * Runs QuestGenerator over a single quest row to check how each item's query string is built from
 * a format. generate upserts quest 5 with INSERT OR REPLACE, so calling it twice in one test still
 * leaves one row. It then builds QuestDao, wraps it in HistoryDao with a QuizConfig that carries
 * the format, and runs the generator blocking. The question and the answer fill the format's two
 * %s slots in that order.
 */
package app.quiz.generate

import app.crypto.CryptoHelper
import app.data.QuestDao
import app.dispatchers.DispatchersProvider
import app.mappers.QuestMapper
import com.cyravel.quiz.QuizApplication
import com.cyravel.quiz.data.database.content.ContentDatabase
import di.AppComponent
import history.HistoryDao
import history.QuizConfig
import items.QuestItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class QuestGeneratorTest {
    private val component = (RuntimeEnvironment.getApplication() as QuizApplication).generatedComponent() as AppComponent
    private val db = component.contentDatabaseHolder.get() as ContentDatabase
    private val dispatchers = component.dispatcherProvider.get() as DispatchersProvider

    private fun generate(format: String): List<QuestItem> = runBlocking {
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO quest (_id, quest, true_answer, complexity, category, section, type) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?)",
            arrayOf(5, "Capital of France?", "Paris", 2, 1, 0, "simple"),
        )
        val dao = QuestDao(db.contentDao(), 0, QuestMapper(CryptoHelper()))
        QuestGenerator(HistoryDao(dao, QuizConfig(dispatchers, format))).generate()
    }

    @Test
    fun buildsQueryFromTheFormat() {
        // The format "%s+%s" becomes the question, a plus sign, then the answer, as seen in the
        // expected item's query.
        val items = generate("https://example.com/search?q=%s+%s")
        assertEquals(
            listOf(QuestItem(5, "Capital of France?", "Paris", "https://example.com/search?q=Capital of France?+Paris", false, false, 2, true)),
            items,
        )
        // An empty format produces an empty query instead of an error.
        assertEquals("", generate("")[0].query)
    }

    @Test
    fun badFormatIsLoggedAndLeavesTheQueryEmpty() {
        val lines = ArrayList<String>()
        // The tree records the tag and exception class of each log call, so the test can check
        // that exactly one line was logged.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                lines += "$tag ${t?.javaClass?.simpleName}"
            }
        })
        // Giving "%d" a string argument makes the formatter throw an IllegalFormat exception. The
        // builder logs it and leaves the query empty.
        val items = generate("%d")
        // Uprooting the tree stops it from collecting logs from later tests.
        Timber.uprootAll()
        assertEquals("", items[0].query)
        assertTrue(lines.single().startsWith("QuestQueryUrlBuilderImpl IllegalFormat"))
    }
}
