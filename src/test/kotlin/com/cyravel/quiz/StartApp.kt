package com.cyravel.quiz

import base.addTheme
import base.appComponent
import com.cyravel.quiz.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: Robolectric hosts the app, starts MainActivity and this prints what
 * the main screen shows once its loads are done. -Dthemes=A,B first inserts those themes into the
 * content database. Not part of the test run (no Test suffix).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        System.getProperty("themes")?.split(',')?.forEachIndexed { i, name -> appComponent().addTheme(i + 1, name) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(50) {
            Thread.sleep(10)
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        println("Main screen:")
        activity.composer!!.texts.forEach { println("  $it") }
    }
}
