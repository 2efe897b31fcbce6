package update

import kotlinx.serialization.Serializable

/** The update texts from remote config. */
@Serializable
data class UpdateConfig(val buttonTitle: String, val message: String, val title: String)
