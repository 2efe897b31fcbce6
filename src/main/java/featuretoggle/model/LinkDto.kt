/*
 * Two-string record whose packageX property travels under the serial name package.
 */
package featuretoggle.model

import kotlinx.serialization.Serializable

@Serializable(with = LinkDtoSerializer::class)
data class LinkDto(
    val link: String,
    val packageX: String
) {
    companion object
}
