/*
 * Draws one item as three buttons. The first shows the item's own content and hands the item to
 * itemContent on click; the other two run onToggle and onDelete.
 */
package app.game.loader

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import model.ItemModel

object GameItemRow {
    /**
     * The item's own content opens it; the two buttons toggle and delete it.
     */
    @JvmStatic
    fun Row(
        item: ItemModel,
        itemContent: (ItemModel) -> Unit,
        content: (ItemModel, Composer?) -> Unit,
        onToggle: () -> Unit,
        onDelete: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // content gets the button's slot composer, so the item is drawn inside that button.
        Button({ itemContent(item) }, composer) { content(item, it) }
        Button(onToggle, composer) { Text("onToggle", it) }
        Button(onDelete, composer) { Text("onDelete", it) }
    }
}
