package app.settings

import model.GroupModel

/**
 * Screen item wrapping a [GroupModel].
 *
 * @property item Underlying [GroupModel].
 * @property selected Indicates if the group is currently selected.
 */
internal class GroupUiState(
    val item: GroupModel,
    val selected: Boolean,
) : ScreenItem
