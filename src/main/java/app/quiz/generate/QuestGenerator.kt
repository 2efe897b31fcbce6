/*
 * Builds the quiz's question list from stored quests. It reads a query format on the IO dispatcher
 * given by the stored quiz config, maps every stored quest through QuestTextMapper, and turns each
 * into a fresh QuestItem that is unanswered, not correct and available.
 */
package app.quiz.generate

import items.QuestItem
import mapping.QuestTextMapper
import app.dispatchers.DispatchersProvider
import history.HistoryDao

import java.util.IllegalFormatException

import kotlinx.coroutines.withContext

import timber.log.Timber

class QuestGenerator(private val dataSource: HistoryDao) {
    
    suspend fun generate(): List<QuestItem> {
        val config = dataSource.quizConfig
        // The dispatcher provider is cast, so a config holding any other type throws
        // ClassCastException here.
        val formatString = withContext((config.dispatchersProvider as DispatchersProvider).io) {
            loadQueryFormat(config)
        }
        return dataSource.questDao.getAllQuests().map { QuestTextMapper.map(it) } .map { quest ->
            var query = ""
            // An empty format skips formatting, leaving the query empty for every quest.
            if (formatString.isNotEmpty()) {
                try {
                    // The format gets text then answer, so "%s=%s" with text "2+2" and answer "4"
                    // yields "2+2=4"; a malformed format is logged and the query stays empty.
                    query = String.format(formatString, quest.text, quest.answer)
                } catch (e: IllegalFormatException) {
                    val tree = Timber.Forest
                    tree.tag("QuestQueryUrlBuilderImpl")
                    tree.e(e)
                }
            }
            QuestItem(
                id = quest.id,
                question = quest.text,
                answer = quest.answer,
                query = query,
                isAnswered = false,
                isCorrect = false,
                level = quest.level,
                isAvailable = true
            )
        }
    }
}
