package history

import app.data.QuestDao

/** The query format turns a quest's text and answer into a search query. */
class QuizConfig(val dispatchersProvider: Any, val queryFormat: String)

class HistoryDao(val questDao: QuestDao, val quizConfig: QuizConfig)
