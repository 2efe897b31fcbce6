/*
 * Maps record rows to records with their game mode.
 */
package mapper

import entity.RecordEntity
import mode.GameMode

data class Record(val themeId: Int, val mode: GameMode, val value: Int)

class RecordMapper {
    /**
     * first throws NoSuchElementException when modeId matches no GameMode id.
     */
    fun map(entity: RecordEntity) = Record(entity.themeId, GameMode.values().first { it.id == entity.modeId }, entity.value)
}
