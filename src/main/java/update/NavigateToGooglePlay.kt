/*
 * Request to open the store; storeLink is null when the view model failed to fetch it.
 */
package update

data class NavigateToGooglePlay(val storeLink: String?)
