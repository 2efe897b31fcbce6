package app.ui.intent

import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import cache.CacheStore
import com.cyravel.quiz.ui.main.MainActivity
import config.AppConfig
import di.ComponentDefaults
import di.ComponentHolder
import logging.AppLogger
import app.ads.fallback.PreferenceStore
import strategies.LogcatLoggerStrategy
import strategies.LoggerStrategy
import strategies.NoOpLoggerStrategy
import kotlin.NoWhenBranchMatchedException

class MainActivityInitializer(
    private val activity: MainActivity,
) : OnContextAvailableListener {
    override fun onContextAvailable(context: ComponentActivity) {
        // The flag is set before any work is done. So a second call returns at once, even if an
        // earlier run threw partway through.
        if (activity.injected) {
            return
        }
        activity.injected = true

        // The generated component must be a ComponentHolder, or this cast throws.
        val appComponent = (activity.generatedComponent() as ComponentHolder).appComponent

        val strategyLogger = appComponent.defaultSettings.get() as AppLogger
        // Type 0 logs to Logcat and type 1 logs nothing. Any other ordinal throws.
        val loggerStrategy: LoggerStrategy = when (AppConfig.currentType().ordinal) {
            0 -> LogcatLoggerStrategy(strategyLogger)
            1 -> NoOpLoggerStrategy(1)
            else -> throw NoWhenBranchMatchedException()
        }
        activity.loggerStrategy = loggerStrategy

        val storeLogger = appComponent.defaultSettings.get() as AppLogger
        // The type check runs again before each store. An unknown ordinal throws before the store
        // is assigned.
        when (AppConfig.currentType().ordinal) {
            0 -> Unit
            1 -> throw IllegalStateException("Not implemented")
            else -> throw NoWhenBranchMatchedException()
        }
        activity.preferenceStore = PreferenceStore(storeLogger)

        val cacheLogger = appComponent.defaultSettings.get() as AppLogger
        when (AppConfig.currentType().ordinal) {
            0 -> Unit
            1 -> throw IllegalStateException("Not implemented")
            else -> throw NoWhenBranchMatchedException()
        }
        activity.cacheStore = CacheStore(cacheLogger)

        activity.componentDefaults = ComponentDefaults(0)
    }
}
