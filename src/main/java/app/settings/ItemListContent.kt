/*
 * Renders one row of a lazy list: the index picks an element from items, which is cast to
 * ItemModel and passed with the four callbacks to GameItemRow.Row inside a replaceable group,
 * unless the change flags show nothing new.
 */
package app.settings

import app.game.loader.GameItemRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function4
import model.ItemModel

/**
 * Composable content for each row of the item list.
 */
internal class ItemListContent(
    private val items: List<Any>,
    private val itemContent: (ItemModel) -> Unit,
    private val content: (ItemModel, Composer?) -> Unit,
    private val onToggle: () -> Unit,
    private val onDelete: () -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        val dirty = if ((changed and 6) == 0) {
            changed or if (composer.changed(scope)) 4 else 2
        } else {
            changed
        }
        val dirtyIndex = if ((changed and 0x30) == 0) {
            dirty or if (composer.changed(index)) 32 else 16
        } else {
            dirty
        }
        // Mask 0x93 demands bits 128, 16 and 2 set and bit 1 clear; changed 128 with unchanged
        // scope and index becomes 130 then 146, so the row is skipped when the composer is
        // skipping.
        if ((dirtyIndex and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Throws if index is out of range or the element is not an ItemModel.
            val value = items[index] as ItemModel
            composer.startReplaceableGroup(183778639)
            GameItemRow.Row(
                item = value,
                itemContent = itemContent,
                content = content,
                onToggle = onToggle,
                onDelete = onDelete,
                composer = composer,
                changed = 0,
            )
            composer.endReplaceableGroup()
        }
    }
}
