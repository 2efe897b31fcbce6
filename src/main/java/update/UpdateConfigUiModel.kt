/*
 * Button title, message and title texts for the update screen, each empty by default.
 */
package update

data class UpdateConfigUiModel(
    val buttonTitle: String = "",
    val message: String = "",
    val title: String = "",
)
