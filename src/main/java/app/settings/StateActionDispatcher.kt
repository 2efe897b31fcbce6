/*
 * Routes a navigation event to exactly one matching callback and then runs onAfterAction, so for
 * Share the order is onShare then onAfterAction.
 */
package app.settings

/**
 * Runs the callback for [state], then [onAfterAction] when the state is not null.
 */
internal fun dispatchStateAction(
    state: NavigationEvent?,
    onIdle: () -> Unit,
    onLoading: () -> Unit,
    onLoaded: () -> Unit,
    onEmpty: () -> Unit,
    onPro: () -> Unit,
    onPurchase: () -> Unit,
    onRestore: () -> Unit,
    onHelp: () -> Unit,
    onShare: () -> Unit,
    onRate: () -> Unit,
    onDismiss: () -> Unit,
    onAfterAction: () -> Unit,
) {
    when (state) {
        NavigationEvent.Idle -> onIdle()
        NavigationEvent.Loading -> onLoading()
        NavigationEvent.Loaded -> onLoaded()
        NavigationEvent.Empty -> onEmpty()
        NavigationEvent.Pro -> onPro()
        NavigationEvent.Purchase -> onPurchase()
        NavigationEvent.Restore -> onRestore()
        NavigationEvent.Help -> onHelp()
        NavigationEvent.Share -> onShare()
        NavigationEvent.Rate -> onRate()
        NavigationEvent.Dismiss -> onDismiss()
        // A null event returns here, so neither a callback nor onAfterAction runs.
        null -> return
    }
    // Runs once per non-null event, after its callback has returned.
    onAfterAction()
}
