/*
 * Supplies the application component for kind 2 and maps an update config to a UI state.
 */
package initializers

import android.content.Context
import app.quiz.mapper.UiStateMapper
import com.cyravel.quiz.QuizApplication
import dagger.hilt.android.internal.managers.ComponentSupplier
import di.AppComponent
import update.State
import update.UpdateConfig
import update.UpdateConfigUiModel

/**
 * Kind 2 supplies the application component, built on the application context.
 */
class LazyInitializer(val context: Context, private val kind: Int) : ComponentSupplier {
    /**
     * Only kind 2 is handled and any other kind throws AssertionError; the context must be a
     * QuizApplication or the cast fails.
     */
    override fun get(): Any = when (kind) {
        2 -> AppComponent(UiStateMapper(context as QuizApplication, kind))
        else -> throw AssertionError(kind)
    }

    /**
     * Copies the three config fields into the UI model in the same order.
     */
    fun mapToState(config: UpdateConfig) = State(UpdateConfigUiModel(config.buttonTitle, config.message, config.title))
}
