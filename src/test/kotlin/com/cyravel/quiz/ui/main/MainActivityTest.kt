package com.cyravel.quiz.ui.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import strategies.LogcatLoggerStrategy

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startInjectsAndShowsTheMainRoute() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.injected && activity.loggerStrategy is LogcatLoggerStrategy)
        assertEquals(0, activity.componentDefaults.kind)
        assertEquals("main", activity.navController.currentBackStackEntry.route)
        assertEquals(listOf("Themes", "Arcade", "Training"), activity.composer!!.texts.take(3))
    }
}
