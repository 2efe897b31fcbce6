/*
 * Update screen state: texts, a loading flag and a pending store navigation, which is null when
 * there is none.
 */
package update

data class State(
    val updateConfig: UpdateConfigUiModel = UpdateConfigUiModel(),
    val isLoading: Boolean = false,
    val navigationState: NavigateToGooglePlay? = null,
)
