/*
 * Checks UpdateViewModel against remote config set through the test helpers. The configured texts
 * must reach the state's updateConfig. FetchMessageAction must yield NavigateToGooglePlay with the
 * localized link, and DismissAction must clear it. An empty update_config falls back to the
 * bundled strings.
 */
package update

import base.appComponent
import base.await
import base.remoteConfig
import base.viewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateViewModelTest {
    @Test
    fun loadsRemoteTextsAndNavigatesToStoreLink() {
        remoteConfig(
            "update_config" to """{"buttonTitle":"Get","message":"Faster","title":"New"}""",
            "localized_name" to """{"names":[{"language":"en","text":"market://quiz"}]}""",
        )
        val vm = appComponent().viewModel<UpdateViewModel>()
        // UpdateConfigUiModel takes buttonTitle, message and title in that order, so Get, Faster
        // and New match the JSON keys one by one.
        assertEquals(UpdateConfigUiModel("Get", "Faster", "New"), await(vm.state) { it.updateConfig.title.isNotEmpty() }.updateConfig)
        vm.onAction(FetchMessageAction)
        assertEquals(NavigateToGooglePlay("market://quiz"), await(vm.state) { it.navigationState != null }.navigationState)
        vm.onAction(DismissAction)
        assertEquals(null, vm.state.value.navigationState)
    }

    @Test
    fun missingConfigFallsBackToStrings() {
        remoteConfig("update_config" to "")
        val vm = appComponent().viewModel<UpdateViewModel>()
        val state = await(vm.state) { it.updateConfig.title.isNotEmpty() }
        assertEquals(UpdateConfigUiModel("Update", "A new version of the app is available", "Update available"), state.updateConfig)
    }
}
