package app.evsanix

import div.DivAdapter
import div.DivView

/**
 * Bundles the view with its adapter, which may be null.
 */
class DivViewHolder(
    val divView: DivView,
    val divAdapter: DivAdapter?,
    val viewMode: Int,
)
