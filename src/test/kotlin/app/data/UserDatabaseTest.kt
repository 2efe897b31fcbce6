/*
 * Checks DataHolder's record queries on the user database and its settings helpers. Records are
 * inserted with plain SQL and read back by theme, by mode, all at once and by both; the assertions
 * tie mode id 1 to GameMode.TRAIN. The second test reads the transition delay from preferences and
 * looks up string resources by name.
 */
package app.data

import android.app.Application
import android.content.SharedPreferences
import androidx.room.Room
import com.cyravel.quiz.data.database.user.UserDatabase
import core.PreferencesSource
import dao.RecordDaoHelper
import kotlinx.coroutines.runBlocking
import mapper.Record
import mapper.RecordMapper
import mode.GameMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import transition.Transition

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun recordsComeBackByThemeModeAndBoth() = runBlocking {
        val db = Room.databaseBuilder(context, UserDatabase::class.java, "user-data.db").build()
        // Rows are theme, mode id and value: two rows for theme 1, and two rows with mode id 1.
        for ((theme, mode, value) in listOf(Triple(1, 0, 10), Triple(1, 1, 20), Triple(2, 1, 30))) {
            db.openHelper.writableDatabase.execSQL(
                "INSERT INTO record (theme_id, mode_id, value) VALUES (?, ?, ?)",
                arrayOf(theme, mode, value),
            )
        }
        val holder = DataHolder(db.recordDao(), RecordDaoHelper(), RecordMapper())

        assertEquals(listOf(10, 20), holder.loadRecordsByTheme(1).map { (it as Record).value })
        // TRAIN selects the two rows whose mode id is 1, with values 20 and 30.
        assertEquals(listOf(20, 30), holder.loadRecordsByMode(GameMode.TRAIN).map { (it as Record).value })
        assertEquals(3, holder.loadAllRecords().size)
        assertEquals(Record(2, GameMode.TRAIN, 30), holder.queryRecordsByThemeAndMode(2, GameMode.TRAIN))
        // No theme 2 row has the ARCADE mode, so the query returns null.
        assertNull(holder.queryRecordsByThemeAndMode(2, GameMode.ARCADE))
    }

    @Test
    fun transitionIsReadFromDoubleBitsAndStringsByName() {
        val prefs = context.getSharedPreferences("settings", 0)
        val holder = DataHolder(object : PreferencesSource {
            override fun getPreferences(): SharedPreferences = prefs
        }, null)
        // With no stored value, the transition defaults to TRANSITION2000.
        assertEquals(Transition.TRANSITION2000, holder.currentTransition())
        // The delay is stored as the raw long bits of its double, so 3000.0 reads back as
        // TRANSITION3000.
        prefs.edit().putLong("PREF_TRANSITION", 3000.0.toRawBits()).commit()
        assertEquals(Transition.TRANSITION3000, holder.currentTransition())
        // 1500.0 matches no entry's value, and the result is TRANSITION2000.
        assertEquals(Transition.TRANSITION2000, DataHolder.transitionFromValue(1500.0))

        val strings = DataHolder(context, 0)
        // Names resolve against the app's string resources; an unknown name yields null.
        assertEquals("Quiz news", strings.getStringByName("notification_channel_name"))
        assertNull(strings.getStringByName("no_such_string"))
    }
}
