package com.cyravel.quiz.ui.main

import app.quiz.main.HomeViewModel
import app.quiz.main.TitleResource
import base.addTheme
import base.appComponent
import base.await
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
    fun startShowsTheThemesItLoadsAndComposesAgainOnATap() {
        appComponent().addTheme(1, "Capitals")
        appComponent().addTheme(2, "Rivers")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.injected && activity.loggerStrategy is LogcatLoggerStrategy)
        assertEquals(0, activity.componentDefaults.kind)
        assertEquals("main", activity.navController.currentBackStackEntry.route)
        val composer = activity.composer!!
        assertEquals(listOf("Themes", "Arcade", "Training"), composer.texts.take(3))
        await({ composer.texts }) { it.containsAll(listOf("Capitals", "Rivers")) }

        composer.click("Training")
        val viewModel = activity.viewModelStore.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + HomeViewModel::class.java.canonicalName) as HomeViewModel
        assertEquals(TitleResource.TRAIN, viewModel.uiState.value.selectedTitle)
        await({ composer.texts }) { it.containsAll(listOf("Capitals", "Rivers")) }
    }
}
