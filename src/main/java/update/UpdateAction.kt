package update

sealed interface UpdateAction

/** Fetches the store link and sets NavigateToGooglePlay. */
data object FetchMessageAction : UpdateAction

data object DismissAction : UpdateAction
