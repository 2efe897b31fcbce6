package app.settings

import model.ItemModel

/**
 * Screen item wrapping an [ItemModel].
 */
internal class ItemUiState(
    val item: ItemModel,
) : ScreenItem
