/*
 * Defines the app's ad error value, which carries a numeric code and a description, plus the
 * callbacks for load success, load failure and show outcome.
 */
package app.quiz.main

data class AdError(val code: Int, val description: String)

interface AdLoadCallback {
    fun onAdLoaded()
}

interface AdErrorCallback {
    fun onAdFailedToLoad(error: AdError)
}

interface AdShowCallback {
    fun onAdDismissed()

    fun onAdFailedToShow(error: AdError)
}
