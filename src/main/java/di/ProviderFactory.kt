/*
 * Builds the object behind each AppComponent provider, with providerId selecting one branch of a
 * single when. An id without a branch throws AssertionError carrying that id. Nothing is cached
 * here: AppComponent wraps every factory in DoubleCheck, so each branch runs once per component,
 * and dependencies reached through module's providers are the shared instances. Whatever a branch
 * returns must match the cast its consumers apply. For example, id 0 must stay an AppLogger
 * because branches 1 and 2 cast defaultSettings.get() to it.
 */
package di

import callbacks.Callback
import com.cyravel.quiz.data.database.content.ContentDatabase
import com.cyravel.quiz.data.database.user.UserDatabase
import common.HistoryRepository
import app.dispatchers.DispatchersProvider
import config.AppConfig
import contentdb.ContentDbMigration
import dagger.internal.Preconditions
import dagger.internal.Provider
import dispatchers.DispatcherHolder
import edition.AppEdition
import app.updates.ClockProvider
import app.updates.ErrorUpdateAction
import app.updates.EventDispatcher
import app.updates.HistoryProvider
import app.updates.RecordUpdateAction
import app.updates.SectionUpdateAction
import app.updates.StatsProvider
import factories.IntentFactory
import initializers.LazyInitializer
import kotlinx.coroutines.Dispatchers
import localcache.SimpleCache
import mappers.Mapper
import migration.ContentMigration
import push.PushManager
import quiz.QuizHolder
import quizdata.ContentRepository
import quizdata.ResultHandler
import app.remoteconfig.LinkProvider
import app.remoteconfig.RemoteConfigRepository
import logging.AppLogger
import settings.DefaultSettings
import settings.PreferenceStore
import sharedcache.ConcurrentCache
import sources.DataSource
import store.KeyValueStore
import storefactory.StoreFactory
import userdb.UserDbMigration

class ProviderFactory(
    val module: AppComponent,
    val providerId: Int
) : Provider<Any> {
	/**
	 * One get() can run several branches in turn through providers and companion builders. Id 2
	 * reaches ids 3, 4, 5 and 0, and id 10 reaches ids 7 and 11.
	 */
	override fun get(): Any =
		when (providerId) {
			// Served through the defaultSettings field. It throws NullPointerException when module
			// has no context.
			0 -> {
				val context = module.module.context
				Preconditions.checkNotNullFromProvides(context)
				AppLogger()
			}
			// PushManager receives the shared AppLogger from branch 0.
			1 -> {
				val context = module.module.context
				Preconditions.checkNotNullFromProvides(context)
				PushManager(
					context,
					module.defaultSettings.get() as AppLogger,
					ProviderCallback(0),
				)
			}
			// Builds ContentRepository from both databases. The content DAO and the category and
			// theme sources come from the content database (id 3). The user repository and history
			// DAO come from the user database (id 5). The shared AppLogger is added last. A first
			// get() may therefore open both databases.
			2 -> {
				val context = module.module.context
				Preconditions.checkNotNullFromProvides(context)
				val initializer = LazyInitializer(context, 4)
				val mapper = Mapper(11)
				val contentDao = (module.contentDatabaseHolder.get() as ContentDatabase).contentDao()
				Preconditions.checkNotNullFromProvides(contentDao)
				val contentSource = DataSource(15, contentDao)
				val themeHolder = AppComponent.createThemeHolder(module)
				val categorySource = AppComponent.createCategorySource(module)
				val userSource = DataSource(16, module.provideUserDao())
				val historyDao = (module.userDatabaseHolder.get() as UserDatabase).historyDao()
				Preconditions.checkNotNullFromProvides(historyDao)
				val historyRepository = HistoryRepository(historyDao, Mapper(9), false)
				ContentRepository(
					initializer,
					mapper,
					contentSource,
					themeHolder,
					categorySource,
					userSource,
					historyRepository,
					ResultHandler(),
					module.defaultSettings.get() as AppLogger
				)
			}
			// Builds the content database from the named file. The asset path is set only when
			// AppConfig enables it. Migration is not required and destructive migration is
			// allowed.
			3 -> {
				val context = module.module.context
				Preconditions.checkNotNullFromProvides(context)
				IntentFactory.databaseBuilder(
					context,
					ContentDatabase::class.java,
					"content-encode-pro.db"
				).run {
					addMigration(ContentDbMigration)

					if (AppConfig.isAssetDatabaseEnabled()) {
						assetPath = "content-encode-pro.db"
					}

					requireMigration = false
					allowDestructiveMigration = true

					build()
				}
			}
			4 -> ContentMigration()
			// Uses the same builder flags as branch 3, but for the user database and with no asset
			// path.
			5 -> {
				val context = module.module.context
				Preconditions.checkNotNullFromProvides(context)
				IntentFactory.databaseBuilder(
					context,
					UserDatabase::class.java,
					"user-data.db"
				).run {
					addMigration(UserDbMigration)
					requireMigration = false
					allowDestructiveMigration = true
					build()
				}
			}
			// IO and Main come from kotlinx.coroutines. The middle dispatcher is
			// DispatcherHolder.defaultDispatcher.
			6 -> {
				DispatcherHolder.defaultDispatcher
				DispatchersProvider(
					Dispatchers.IO,
					DispatcherHolder.defaultDispatcher,
					Dispatchers.Main
				)
			}
			7 -> {
				val context = module.module.context
				Preconditions.checkNotNullFromProvides(context)
				RemoteConfigRepository(context)
			}
			8 -> EventDispatcher(ErrorUpdateAction)
			// Served as appSettings: a DefaultSettings whose edition is fixed to LITE when it is
			// created.
			9 -> DefaultSettings().apply { edition = AppEdition.LITE }
			// LinkProvider takes the cached RemoteConfigRepository (id 7) and KeyValueStore (id
			// 11), plus two fresh caches built just for this instance.
			10 -> {
				val context = module.module.context
				Preconditions.checkNotNullFromProvides(context)
				LinkProvider(
					context,
					module.pickerProvider.get() as RemoteConfigRepository,
					SimpleCache(),
					ConcurrentCache(),
					module.keyValueStore.get() as KeyValueStore,
				)
			}
			// The key-value store comes from StoreFactory rather than a constructor.
			11 -> StoreFactory.create(Callback(24))
			12 -> {
				QuizHolder.LOCK
				val context = module.module.context
				Preconditions.checkNotNullFromProvides(context)
				QuizHolder(context)
			}
			// Ids 12 and 13 each wrap the context in one cached holder, after the usual null
			// check.
			13 -> {
				val context = module.module.context
				Preconditions.checkNotNullFromProvides(context)
				PreferenceStore(context)
			}
			// Ids 14 to 16 need no context. Ids 14 and 15 each take a fixed update action object.
			14 -> ClockProvider(RecordUpdateAction)
			15 -> StatsProvider(SectionUpdateAction)
			16 -> HistoryProvider()
			else -> throw AssertionError(providerId)
		}
}
