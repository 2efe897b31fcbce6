/*
 * Each repository pairs a DAO with a Mapper; HistoryRepository also keeps an enabled flag.
 */
package common

import mappers.Mapper

class RecordRepository(val recordDao: Any, val mapper: Mapper)

class HistoryRepository(val historyDao: Any, val mapper: Mapper, val enabled: Boolean)
