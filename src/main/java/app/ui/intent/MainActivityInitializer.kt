/*
 * Fills a MainActivity's fields once its context is available: a logger strategy, a preference
 * store, a cache store and component defaults, built from loggers fetched from the activity's app
 * component. AppConfig's logger type picks the strategy and also guards each store, so with NONE
 * the strategy is set and nothing after it is.
 */
package app.ui.intent

import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import cache.CacheStore
import com.cyravel.quiz.ui.main.MainActivity
import config.AppConfig
import config.LoggerType
import di.ComponentDefaults
import di.ComponentHolder
import logging.AppLogger
import app.ads.fallback.PreferenceStore
import strategies.LogcatLoggerStrategy
import strategies.LoggerStrategy
import strategies.NoOpLoggerStrategy

class MainActivityInitializer(
    private val activity: MainActivity,
) : OnContextAvailableListener {
    override fun onContextAvailable(context: ComponentActivity) {
        // The flag is set before any work, so a call that throws partway still leaves it true, and
        // later calls return here without retrying.
        if (activity.injected) {
            return
        }
        activity.injected = true

        val appComponent = (activity.generatedComponent() as ComponentHolder).appComponent

        // Each fetch calls defaultSettings.get() anew and casts the result to AppLogger, which
        // throws if the result is another type.
        val strategyLogger = appComponent.defaultSettings.get() as AppLogger
        // LOGCAT logs to Logcat and NONE logs nothing.
        val loggerStrategy: LoggerStrategy = when (AppConfig.currentType()) {
            LoggerType.LOGCAT -> LogcatLoggerStrategy(strategyLogger)
            LoggerType.NONE -> NoOpLoggerStrategy(1)
        }
        activity.loggerStrategy = loggerStrategy

        val storeLogger = appComponent.defaultSettings.get() as AppLogger
        // The type check runs again before each store. NONE throws before the store is assigned.
        when (AppConfig.currentType()) {
            LoggerType.LOGCAT -> Unit
            LoggerType.NONE -> throw IllegalStateException("Not implemented")
        }
        activity.preferenceStore = PreferenceStore(storeLogger)

        val cacheLogger = appComponent.defaultSettings.get() as AppLogger
        when (AppConfig.currentType()) {
            LoggerType.LOGCAT -> Unit
            LoggerType.NONE -> throw IllegalStateException("Not implemented")
        }
        activity.cacheStore = CacheStore(cacheLogger)

        activity.componentDefaults = ComponentDefaults(0)
    }
}
