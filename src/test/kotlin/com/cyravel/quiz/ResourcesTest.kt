/*
 * Checks that the channel name string keeps a fixed numeric resource id, and that strings resolve
 * both through that number and through the generated R field.
 */
package com.cyravel.quiz

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun stringsResolveByNumericIdAndByName() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(R.string.notification_channel_name, 2131820676)
        assertEquals("Quiz news", context.getString(2131820676))
        assertEquals("Quiz", context.getString(R.string.app_name))
    }
}
