package app.ui.quests

import L8.QuestSection
import T.o_2
import androidx.compose.material3.Button
import androidx.compose.material3.Text

object QuestSections {
    @JvmStatic
    fun QuestSectionCard(item: QuestSection, onClick: (Any?) -> Any?, composer: o_2, changed: Int) {
        Button({ onClick(item) }, composer) { Text(item.title, it) }
    }
}
