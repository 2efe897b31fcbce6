package pager

import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.DivBinder
import com.yandex.div.core.view2.divs.pager.DivPagerAdapter
import com.yandex.div.internal.core.DivItemBuilderResult

/**
 * A helper for holding pager state.
 *
 * @param divView Root view.
 * @param items All pages.
 * @param viewBinder Binder.
 */
class PagerAdapterState(
    val divView: Div2View,
    val items: List<DivItemBuilderResult>,
    val viewBinder: DivBinder,
) {
    /**
     * Must be assigned before the first read, or lateinit access throws.
     */
    lateinit var adapter: DivPagerAdapter
}
