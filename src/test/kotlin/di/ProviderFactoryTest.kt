/*
 * Checks that each ProviderFactory id builds the expected object, and that the component's cached
 * fields are reused by its static create methods. Ids 0 to 16 map in order to the listed types, id
 * 9 carries the LITE edition and id 17 fails with an AssertionError. The remaining create methods
 * are only checked to return something.
 */
package di

import app.dispatchers.DispatchersProvider
import app.remoteconfig.LinkProvider
import app.remoteconfig.RemoteConfigRepository
import app.updates.ClockProvider
import app.updates.EventDispatcher
import app.updates.HistoryProvider
import app.updates.StatsProvider
import com.cyravel.quiz.QuizApplication
import com.cyravel.quiz.data.database.content.ContentDatabase
import com.cyravel.quiz.data.database.user.UserDatabase
import edition.AppEdition
import logging.AppLogger
import migration.ContentMigration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import push.PushManager
import quiz.QuizHolder
import quizdata.ContentRepository
import settings.DefaultSettings
import settings.PreferenceStore
import store.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class ProviderFactoryTest {
    private val component = (RuntimeEnvironment.getApplication() as QuizApplication).generatedComponent() as AppComponent

    @Test
    fun everyIdAndFactoryBuildsItsObject() {
        // The position in this list is the id passed to ProviderFactory, so the order must match
        // the factory's ids.
        listOf(
            AppLogger::class, PushManager::class, ContentRepository::class, ContentDatabase::class,
            ContentMigration::class, UserDatabase::class, DispatchersProvider::class, RemoteConfigRepository::class,
            EventDispatcher::class, DefaultSettings::class, LinkProvider::class, KeyValueStore::class,
            QuizHolder::class, PreferenceStore::class, ClockProvider::class, StatsProvider::class, HistoryProvider::class,
        ).forEachIndexed { id, type -> assertTrue("id $id", type.isInstance(ProviderFactory(component, id).get())) }
        assertEquals(AppEdition.LITE, (ProviderFactory(component, 9).get() as DefaultSettings).edition)
        // Any id past the last one fails with an AssertionError rather than returning null.
        assertTrue(runCatching { ProviderFactory(component, 17).get() }.exceptionOrNull() is AssertionError)
        // The component's fields cache: the service holder gets the same link provider.
        assertSame(component.linkProvider.get(), AppComponent.createServiceHolder(component).secondary)
        val db = component.contentDatabaseHolder.get() as ContentDatabase
        // The theme holder is given the theme source of the very database instance the component
        // holds.
        assertSame(db.themeSource(), AppComponent.createThemeHolder(component).primary)
        // The tracker shares the instance returned by provideUserDao, not a new one.
        assertSame(component.provideUserDao(), AppComponent.createProgressTracker(component).c)
        assertTrue(AppComponent.createCache(component) is localcache.SimpleCache)
        // These are only checked for being non-null.
        listOf(
            AppComponent.createStatsRepository(component), AppComponent.createLinkAction(component),
            AppComponent.createCategorySource(component), AppComponent.createThemeSource(component),
            AppComponent.createRecordRepository(component),
        ).forEach { assertTrue(it != null) }
    }
}
