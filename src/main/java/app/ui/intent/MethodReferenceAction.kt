/*
 * Wraps a NavHostController as a callable that navigates up when invoked.
 */
package app.ui.intent

import androidx.navigation.NavHostController

class MethodReferenceAction(
    private val receiver: NavHostController,
) : () -> Unit {
    override fun invoke() {
        receiver.navigateUp()
    }
}
