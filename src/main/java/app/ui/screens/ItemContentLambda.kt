/*
 * Renders one row of a lazy list or grid, chosen by kind. The item at the given index is cast to
 * ListItem, EntryItem, InternalFilterType, ContentItem or QuestSection and passed, together with
 * the shared content callback, to the row composable for that type. ListContentBuilder builds
 * these with the same items list whose size it reports, so the indexes the lazy layout passes fall
 * within items. Every branch folds in the change flags first, then either composes inside a
 * replace group with a fixed key or skips that group.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.content.ContentItem
import app.data.entries.EntryItem
import app.data.filters.InternalFilterType
import L8.QuestSection
import app.ui.entries.EvalContext
import app.ui.filterlist.FilterItems
import app.ui.filters.MathUtils
import app.ui.quests.QuestSections
import app.ui.quiz.QuizScreens

class ItemContentLambda(
    private val kind: Int,
    private val content: (Any?) -> Any?,
    private val items: List<Any?>
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as LazyGridItemScope? // $this$items
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // When the bits of changed under mask 6 are empty, the caller gave no verdict on
                // the scope, so the composer compares it itself: 4 means changed and 2 means the
                // same. Mask 48 does the same for the index, using 32 or 16.
                var dirty =
                    if ((changed and 6) == 0) ((if (composer.changed(itemScope)) 4 else 2) or changed) else changed
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping needs dirty masked by 147 to equal 146: scope the same (2), index the
                // same (16), the 128 bit set and the 1 bit clear. With changed 0 and nothing
                // changed, dirty is 18, so the row is composed; with changed 128 it is 146, and
                // the row is skipped while the composer is skipping.
                if (((dirty and 147) != 146 || !composer.skipping)) {
                    // items[index] throws if the index is past the end, and the cast throws if the
                    // entry has another type.
                    val item = items[index] as ListItem
                    composer.startReplaceGroup(-42748082)
                    FilterItems.FilterItem(item, content, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    // Jumping to the group end keeps the output the row produced last time.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Same pattern as kind 0, for a lazy list row holding an EntryItem.
            1 -> {
                val itemScope = p1 as LazyItemScope? // $this$items
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty =
                    if ((changed and 6) == 0) ((if (composer.changed(itemScope)) 4 else 2) or changed) else changed
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (((dirty and 147) != 146 || !composer.skipping)) {
                    val item = items[index] as EntryItem
                    composer.startReplaceGroup(-1277197376)
                    EvalContext.EntryRow(item, content, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Same pattern, for a lazy list row holding an InternalFilterType.
            2 -> {
                val itemScope = p1 as LazyItemScope? // $this$items
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty =
                    if ((changed and 6) == 0) ((if (composer.changed(itemScope)) 4 else 2) or changed) else changed
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (((dirty and 147) != 146 || !composer.skipping)) {
                    val item = items[index] as InternalFilterType
                    composer.startReplaceGroup(2055623132)
                    MathUtils.FilterTypeRow(item, content, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Same pattern, for a lazy list row holding a ContentItem card.
            3 -> {
                val itemScope = p1 as LazyItemScope? // $this$items
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty =
                    if ((changed and 6) == 0) ((if (composer.changed(itemScope)) 4 else 2) or changed) else changed
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (((dirty and 147) != 146 || !composer.skipping)) {
                    val item = items[index] as ContentItem
                    composer.startReplaceGroup(-1823121978)
                    QuizScreens.ContentItemCard(item, content, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Same pattern, for a lazy grid cell holding a QuestSection card.
                val itemScope = p1 as LazyGridItemScope? // $this$items
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty =
                    if ((changed and 6) == 0) ((if (composer.changed(itemScope)) 4 else 2) or changed) else changed
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (((dirty and 147) != 146 || !composer.skipping)) {
                    val item = items[index] as QuestSection
                    composer.startReplaceGroup(2134766527)
                    QuestSections.QuestSectionCard(item, content, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
