/*
 * Binds o00 into a g32 holding one TextView and checks what happens to the view. A non-string
 * asset hides it and sets no click listener, a string asset shows it with that text and a
 * listener, and a null asset hides it again. A holder with no view must not throw.
 */
package com.yandex.mobile.ads.impl

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class o00Test {
    private val text = TextView(RuntimeEnvironment.getApplication())
    private val clicks = me(View.OnClickListener {})

    @Test
    fun showsStringAssetAndHidesOtherwise() {
        o00(ie(42), clicks).a(g32(text))
        assertEquals(View.GONE, text.visibility)
        assertFalse(text.hasOnClickListeners())

        o00(ie("Sponsored"), clicks).a(g32(text))
        assertEquals("Sponsored", text.text.toString())
        assertEquals(View.VISIBLE, text.visibility)
        assertTrue(text.hasOnClickListeners())

        o00(null, clicks).a(g32(text))
        assertEquals(View.GONE, text.visibility)
        // A null view must be tolerated without an exception.
        o00(ie("Ad"), clicks).a(g32(null))
    }
}
