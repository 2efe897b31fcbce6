package pager

import binding.BindingCache
import collections.ItemList
import core.DivView

/**
 * A helper for holding pager state.
 *
 * @param divView Root view.
 * @param items All pages.
 * @param viewBinder Binder.
 */
class PagerAdapterState(
    val divView: DivView,
    val items: ItemList,
    val viewBinder: BindingCache,
) {
    /**
     * Must be assigned before the first read, or lateinit access throws.
     */
    lateinit var adapter: PagerAdapter
}
