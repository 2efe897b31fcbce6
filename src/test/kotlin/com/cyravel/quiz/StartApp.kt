package com.cyravel.quiz

import com.cyravel.quiz.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: Robolectric hosts the app, starts MainActivity and this prints what
 * the main screen shows. Not part of the test run (no Test suffix).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("Main screen:")
        activity.composer!!.texts.forEach { println("  $it") }
    }
}
