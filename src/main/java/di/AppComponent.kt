/*
 * Wires the app's object graph by hand. Each Provider field wraps a ProviderFactory with a numeric
 * id, and DoubleCheck caches what that id's branch builds, so databases, settings and services are
 * created once per component, on the first get(). The companion builders are not cached: each call
 * returns a new object, but it pulls its databases and collaborators from the cached providers.
 * ProviderFactory also calls some of these builders while it assembles the content repository.
 * Providers hand out Any, so every consumer casts to the concrete type that the matching branch
 * returns. The only outside input is the context held by module.
 */
package di

import app.quiz.mapper.UiStateMapper
import com.google.android.gms.internal.measurement.J1_2
import com.cyravel.quiz.data.database.content.ContentDatabase
import com.cyravel.quiz.data.database.user.UserDatabase
import common.RecordRepository
import components.ComponentRoot
import config.AppConfig
import config.CacheStrategy
import config.CacheType
import contentdata.CategorySource
import contentdata.ThemeSource
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import linking.LinkAction
import localcache.SimpleCache
import mappers.Mapper
import mapping.EntityMapper
import markers.ComponentMarker
import markers.EntryPointMarker
import migration.ContentMigration
import app.remoteconfig.LinkProvider
import repository.DataRepository
import app.support.ServiceHolder
import sharedcache.ConcurrentCache
import sources.DataSource
import userdata.UserRepository

/**
 * The component passes itself to every ProviderFactory, so a factory branch can reach sibling
 * providers, the companion builders and the module context.
 */
class AppComponent(
    val module: UiStateMapper
) : AppComponent2,
    ComponentMarker,
    EntryPointMarker,
    ComponentRoot {

	val self: AppComponent = this

	// Each provider is cached and built by ProviderFactory with its id.
	val defaultSettings: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 0))
	/**
	 * Despite its name, defaultSettings yields the AppLogger built by branch 0, and other branches
	 * cast it to that type; the DefaultSettings object is served by appSettings.
	 */
	val pushManager: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 1))
	val contentDatabaseHolder: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 3))
	val contentMigration: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 4))
	val userDatabaseHolder: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 5))
	/**
	 * Each id is a branch key in ProviderFactory.get, not a position in this list:
	 * contentRepository uses 2 and keyValueStore 11 although both are declared later. Declaration
	 * order does not matter here because nothing is built until the first get().
	 */
	val contentRepository: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 2))
	val dispatcherProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 6))
	val pickerProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 7))
	val eventDispatcher: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 8))
	val appSettings: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 9))
	val keyValueStore: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 11))
	val linkProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 10))
	val quizHolder: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 12))
	val preferenceStore: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 13))
	val clockProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 14))
	val statsProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 15))
	val historyProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 16))

	/**
	 * Not cached: every call asks the cached user database for userRepository() again.
	 * checkNotNullFromProvides throws NullPointerException if that returns null, so callers never
	 * receive null.
	 */
	fun provideUserDao(): UserRepository {
		val userRepository = (userDatabaseHolder.get() as UserDatabase).userRepository()
		Preconditions.checkNotNullFromProvides(userRepository)
		return userRepository
	}

	companion object {
		@JvmStatic
		fun createCache(component: AppComponent): CacheStrategy {
			val simpleCache: CacheStrategy = SimpleCache()
			val concurrentCache = ConcurrentCache()
			return when (AppConfig.cacheType()) {
				CacheType.SIMPLE -> simpleCache
				CacheType.CONCURRENT -> concurrentCache
			}
		}

		/**
		 * Throws NullPointerException before construction if module has no context. Every holder
		 * built here shares the one cached LinkProvider.
		 */
		@JvmStatic
		fun createServiceHolder(component: AppComponent): ServiceHolder {
			val context = component.module.context
			Preconditions.checkNotNullFromProvides(context)
			return ServiceHolder(
				context,
				component.linkProvider.get() as LinkProvider,
				component
			)
		}

		/**
		 * Each call builds a new DataRepository over the stats DAO of the single cached
		 * UserDatabase.
		 */
		@JvmStatic
		fun createStatsRepository(component: AppComponent): DataRepository {
			val statsDao = (component.userDatabaseHolder.get() as UserDatabase).statsDao()
			Preconditions.checkNotNullFromProvides(statsDao)
			return DataRepository(statsDao, 9, EntityMapper(10))
		}

		/**
		 * Each call creates a new LinkAction. The first call may also build LinkProvider, which in
		 * turn builds the remote config repository (id 7) and the key-value store (id 11).
		 */
		@JvmStatic
		fun createLinkAction(component: AppComponent): LinkAction =
			LinkAction(component.linkProvider.get() as LinkProvider, 1)

		/**
		 * Combines the content database's category source with the cached ContentMigration wrapped
		 * in a DataSource. ProviderFactory branch 2 calls this while it builds ContentRepository.
		 */
		@JvmStatic
		fun createCategorySource(component: AppComponent): CategorySource {
			val categorySource = (component.contentDatabaseHolder.get() as ContentDatabase).categorySource()
			Preconditions.checkNotNullFromProvides(categorySource)
			val migration = component.contentMigration.get() as ContentMigration
			return CategorySource(categorySource, 7, DataSource(migration))
		}

		/**
		 * userDao and userRepository both come from the same cached UserDatabase. The inner
		 * DataRepository gets no DAO, only its two constructor values.
		 */
		@JvmStatic
		fun createThemeSource(component: AppComponent): ThemeSource {
			val userDao = (component.userDatabaseHolder.get() as UserDatabase).userDao()
			Preconditions.checkNotNullFromProvides(userDao)
			val userRepository = component.provideUserDao()
			return ThemeSource(userDao, userRepository, DataRepository(23, Mapper(10)))
		}

		/**
		 * Reads from both databases, so a first call opens the content and user databases if
		 * neither provider has been used yet.
		 */
		@JvmStatic
		fun createProgressTracker(component: AppComponent): J1_2 {
			val categorySource = (component.contentDatabaseHolder.get() as ContentDatabase).categorySource()
			Preconditions.checkNotNullFromProvides(categorySource)
			val progressDao = (component.userDatabaseHolder.get() as UserDatabase).progressDao()
			Preconditions.checkNotNullFromProvides(progressDao)
			val userRepository = component.provideUserDao()
			return J1_2(categorySource, progressDao, userRepository, EntityMapper(11))
		}

		/**
		 * Called by ProviderFactory branch 2. Each call returns a new holder over the content
		 * database's theme source.
		 */
		@JvmStatic
		fun createThemeHolder(component: AppComponent): ServiceHolder {
			val themeSource = (component.contentDatabaseHolder.get() as ContentDatabase).themeSource()
			Preconditions.checkNotNullFromProvides(themeSource)
			return ServiceHolder(themeSource, EntityMapper(12))
		}

		/**
		 * Returns a fresh RecordRepository on every call, over the user database's record DAO.
		 */
		@JvmStatic
		fun createRecordRepository(component: AppComponent): RecordRepository {
			val recordDao = (component.userDatabaseHolder.get() as UserDatabase).recordDao()
			Preconditions.checkNotNullFromProvides(recordDao)
			return RecordRepository(recordDao, Mapper(12))
		}
	}
}
