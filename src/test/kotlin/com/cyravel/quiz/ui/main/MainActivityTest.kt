/*
 * Starts MainActivity under Robolectric and drives the main screen through its composer and
 * HomeViewModel. Themes are inserted into the content database before the activity is built so the
 * first load finds them. Because loads run on the IO pool, each check waits through await, which
 * idles the main looper until the condition holds. The second test turns on the ad feature through
 * remote config defaults, loads a rewarded ad from the menu, watches it to open the chosen game,
 * and then checks that destroying the activity leaves the ad factory with nothing to show.
 */
package com.cyravel.quiz.ui.main

import app.quiz.main.ActionMenuClick
import app.quiz.main.ActionOpenGame
import app.quiz.main.AdError
import app.quiz.main.AdShowCallback
import app.quiz.main.HomeViewModel
import app.quiz.main.LoadState
import app.quiz.main.QuizModel
import app.quiz.main.TitleResource
import base.addTheme
import base.appComponent
import base.await
import base.remoteConfig
import com.cyravel.quiz.domain.api.model.payload.GamePayload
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
        // Right after setup the component defaults have kind 0, the current route is "main" and
        // the status bar colour is 0.
        assertEquals(0, activity.componentDefaults.kind)
        assertEquals("main", activity.navController.currentBackStackEntry.route)
        assertEquals(0, activity.window.statusBarColor)
        val composer = activity.composer!!
        // The tab labels and both inserted themes must be on screen once loading ends.
        await({ composer.texts }) { it.containsAll(listOf("Themes", "Arcade", "Training", "Capitals", "Rivers")) }

        composer.click("Training")
        // The key follows ViewModelProvider's default key format, so this returns the same
        // HomeViewModel instance the activity uses.
        val viewModel = activity.viewModelStore.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + HomeViewModel::class.java.canonicalName) as HomeViewModel
        assertEquals(TitleResource.TRAIN, viewModel.uiState.value.selectedTitle)
        await({ composer.texts }) { it.containsAll(listOf("Capitals", "Rivers")) }
        // A completed training theme asks to start again, with the app's OK and Cancel labels.
        viewModel.onAction(ActionOpenGame(QuizModel(1, 1, "Capitals", 100)))
        await({ composer.texts }) { it.containsAll(listOf("OK", "Cancel")) }
    }

    @Test
    fun rewardedAdLoadsThroughTheAppsFactoryAndOpensTheParkedGame() {
        // The flag is set through remote config defaults before the activity starts so the view
        // model sees it.
        remoteConfig("feature_ad" to true)
        appComponent().addTheme(1, "Capitals")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val composer = activity.composer!!
        val viewModel = activity.viewModelStore.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + HomeViewModel::class.java.canonicalName) as HomeViewModel
        await({ composer.texts }) { "Capitals" in it }
        composer.click("Training")
        // With the flag on and the Training tab selected, the state shows the ad and at least one
        // extra icon.
        await(viewModel.uiState) { it.showAd && it.extraIcons.isNotEmpty() && it.selectedTitle == TitleResource.TRAIN }

        viewModel.onAction(ActionMenuClick)
        // A menu click starts an ad load, and the state reaches IS_LOADED.
        await(viewModel.uiState) { it.adState == LoadState.IS_LOADED }
        await({ composer.texts }) { "Capitals" in it }
        composer.click("Capitals")
        // Tapping a theme while an ad is loaded asks first, offering Watch and Cancel.
        await({ composer.texts }) { it.containsAll(listOf("Watch", "Cancel")) }
        composer.click("Watch")
        await({ activity.navController.currentBackStackEntry }) { it.route == "questions" }
        // The game opened after watching carries the tapped theme's id, 1.
        assertEquals(1, (activity.navController.currentBackStackEntry.argument as GamePayload).id)

        // Back on the main screen a new ad loads; destroying the activity destroys the factory with it.
        activity.navController.popBackStack()
        viewModel.onAction(ActionMenuClick)
        await(viewModel.uiState) { it.adState == LoadState.IS_LOADED }
        // Destroying the activity also destroys its ad factory, so the ad loaded just before is
        // gone.
        controller.pause().stop().destroy()
        val shown = mutableListOf<String?>()
        activity.adFactory.showAd(activity, object : AdShowCallback {
            override fun onAdDismissed() { shown.add("dismissed") }
            override fun onAdFailedToShow(error: AdError) { shown.add(error.description) }
        })
        // showAd then reports through onAdFailedToShow, and the callback never hears
        // onAdDismissed.
        assertEquals(listOf("No rewarded ad loaded"), shown)
        // The flag is set back to false once the test ends.
        remoteConfig("feature_ad" to false)
    }
}
