/*
 * Bundles a Div2View with an optional DivAdapter and an integer view mode.
 */
package app.evsanix

import com.yandex.div.core.view2.Div2View
import div.DivAdapter

class DivViewHolder(
    val divView: Div2View,
    val divAdapter: DivAdapter?,
    val viewMode: Int,
)
