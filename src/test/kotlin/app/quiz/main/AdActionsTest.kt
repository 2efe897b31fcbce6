/*
 * Exercises small callable action objects whose branch is picked by their constructor values.
 * CoinTransferAction switches on a load state. One MultiActionLambda switches on a
 * DataHolderFactory index and another writes work progress through WorkProgressUpdater into a Room
 * WorkDatabase. state wraps any value in a read-only Compose State for the constructor that needs
 * one.
 */
package app.quiz.main

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.State
import androidx.room.Room
import androidx.work.Data
import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.WorkProgressUpdater
import app.ads.fallback.DefaultAdFactory
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdActionsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun state(value: Any?) = object : State<Any?> { override val value = value }

    @Test
    fun coinTransferOnTheDefaultFactoryFailsOnlyForAdCallsAndDefaultFactoryOpensStoreUrl() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // IS_LOADED with a null unit id completes without asking the default factory for an ad.
        CoinTransferAction(LoadState.IS_LOADED, DefaultAdFactory(), null, activity, state(null))()
        val failure = assertThrows(IllegalStateException::class.java) {
            // LOAD_AD asks the default factory to create an ad, and that factory throws with the
            // message checked below.
            CoinTransferAction(LoadState.LOAD_AD, DefaultAdFactory(), "unit", activity, state(null))()
        }
        assertEquals("Ad not created in default factory", failure.message)

        var intent: Intent? = null
        // Index 0 builds a store view intent and passes it to the callback. Index 1 throws
        // IllegalStateException.
        MultiActionLambda(context, DataHolderFactory(0)) { intent = it }()
        assertEquals("market://details?id=com.cyravel.quiz", intent!!.data.toString())
        assertThrows(IllegalStateException::class.java) { MultiActionLambda(context, DataHolderFactory(1)) {}() }
    }

    @Test
    fun workProgressIsStoredOnlyForRunningWork() {
        val db = Room.databaseBuilder(context, WorkDatabase::class.java, "work.db").build()
        val running = UUID.randomUUID()
        val enqueued = UUID.randomUUID()
        val sql = db.openHelper.writableDatabase
        // The two rows differ only in their state value. The query below shows that progress is
        // stored only for the row inserted with 2.
        sql.execSQL("INSERT INTO workspec VALUES (?, 2), (?, 0)", arrayOf(running.toString(), enqueued.toString()))
        val updater = WorkProgressUpdater(db)

        // A successful write returns null.
        assertNull(MultiActionLambda(updater, running, Data(mapOf("done" to 50)), 1)())
        // The call for the other row returns without error but writes nothing.
        MultiActionLambda(updater, enqueued, Data(mapOf("done" to 10)), 1)()
        sql.rawQuery("SELECT work_spec_id, progress FROM workprogress", null).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(running.toString() to """{"done":50}""", it.getString(0) to it.getString(1))
        }
        // A work id with no row at all throws.
        assertThrows(IllegalStateException::class.java) {
            MultiActionLambda(updater, UUID.randomUUID(), Data(emptyMap()), 1)()
        }
    }
}
