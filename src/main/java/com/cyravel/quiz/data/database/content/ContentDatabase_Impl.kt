/*
 * Room database implementation that hands out three data access objects and builds the SQLite open
 * helper from a schema delegate. Each accessor is backed by a Kotlin lazy, so the object is
 * created on the first call and the same one is returned afterwards. Change notifications cover
 * the category and quest tables, and no type converters or auto migrations are registered.
 */
package com.cyravel.quiz.data.database.content

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.ContentDao
import app.data.DataHolder
import app.data.QuestDao
import java.util.Collections
import schema.SchemaDelegate

@Suppress("ktlint")
class ContentDatabase_Impl : ContentDatabase() {
  /**
   * Kotlin lazy uses synchronized initialization by default, so concurrent first calls still
   * create a single instance.
   */
  private val _dataHolder: Lazy<DataHolder> = lazy {
    DataHolder(this)
  }

  private val _questDao: Lazy<QuestDao> = lazy {
    QuestDao(this)
  }

  private val _contentDao: Lazy<ContentDao> = lazy {
    ContentDao(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openHelper: RoomOpenHelper = RoomOpenHelper(config, SchemaDelegate(this), "a49a97612dcb47cd6c81e644f96823a0", "dc9a62860fb4b0af618fcda82388230d")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openHelper, false, false)
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only these two tables are watched, so a write to any other table triggers no invalidation
    // callback.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "category","quest")
  }

  public override fun getRequiredTypeConverters(): Map<*, *> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Each listed class maps to an empty list, meaning no type converter instances have to be
    // supplied for it.
    _typeConvertersMap.put(DataHolder::class.java, Collections.emptyList())
    _typeConvertersMap.put(QuestDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ContentDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<*> {
    val _autoMigrationSpecsSet: HashSet<Any> = HashSet<Any>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns a new empty list whatever specs are passed in.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  public override fun dataHolder(): DataHolder = _dataHolder.value

  public override fun categoryDao(): QuestDao = _questDao.value

  public override fun progressDao(): ContentDao = _contentDao.value
}
