/*
 * Turns stored quest rows into Quest models through one MultiTypeHolder, built once around the
 * given CryptoHelper.
 */
package app.mappers

import app.crypto.CryptoHelper
import app.entities.QuestEntity
import app.model.Quest
import app.quiz.support.MultiTypeHolder

class QuestMapper(cryptoHelper: CryptoHelper) {
    private val holder = MultiTypeHolder(cryptoHelper)

    fun map(entity: QuestEntity): Quest = holder.toQuest(entity)
}
