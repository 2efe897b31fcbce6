/*
 * Carries a reward's amount and type; as a data class it compares by value.
 */
package app.ads.fallback

data class RewardDomainModel(
    val amount: Int,
    val type: String
)
