/*
 * Composes the outlined and filled button labels and both TextButtonContent variants with the app
 * context provided, and checks the emitted strings in order. The fixed labels come from resources,
 * while variants 0 and 1 take the confirm and dismiss texts from the LinkInfo.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.quiz.main.LinkInfo
import app.quiz.main.TextButtonContent
import app.settings.ButtonLabelContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LabelsTest {
    @Test
    fun labelsShowTheirStringsAndDialogTexts() {
        // LocalContext is supplied so resource strings such as Cancel and OK can resolve.
        val composer = Composer(mapOf(LocalContext to RuntimeEnvironment.getApplication()))
        val link = LinkInfo("Title", "Message", "Watch", "Later", app.quiz.main.DataState.LOADED, app.quiz.main.QuizModel(1, 2, "Theme", 0))
        composer.compose {
            ButtonLabelContent.outlinedInstance(RowScope(), it, 0)
            ButtonLabelContent.filledInstance(RowScope(), it, 0)
            TextButtonContent(link, 0)(RowScope(), it, 0)
            TextButtonContent(link, 1)(RowScope(), it, 0)
        }
        // The order follows the composition order above.
        assertEquals(listOf("Cancel", "OK", "Watch", "Later"), composer.texts)
    }
}
