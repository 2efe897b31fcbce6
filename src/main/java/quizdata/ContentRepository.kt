/*
 * Groups the dependencies of a content repository as public constructor properties: two data
 * sources, a category source, history, mapping, result handling and logging. ResultHandler is an
 * empty class.
 */
package quizdata

import app.support.ServiceHolder
import common.HistoryRepository
import contentdata.CategorySource
import initializers.LazyInitializer
import logging.AppLogger
import mappers.Mapper
import sources.DataSource

class ContentRepository(
    val initializer: LazyInitializer,
    val mapper: Mapper,
    val contentSource: DataSource,
    val themeHolder: ServiceHolder,
    val categorySource: CategorySource,
    val userSource: DataSource,
    val historyRepository: HistoryRepository,
    val resultHandler: ResultHandler,
    val logger: AppLogger,
)

class ResultHandler
