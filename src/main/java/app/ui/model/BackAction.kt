package app.ui.model

import a2.C_2

class BackAction(
    private val navController: C_2,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
