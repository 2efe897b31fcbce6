/*
 * Draws one quest section as a button with its title; a click passes the section to onClick.
 */
package app.ui.quests

import L8.QuestSection
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

object QuestSections {
    @JvmStatic
    fun QuestSectionCard(item: QuestSection, onClick: (Any?) -> Any?, composer: Composer, changed: Int) {
        Button({ onClick(item) }, composer) { Text(item.title, it) }
    }
}
