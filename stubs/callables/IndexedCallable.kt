// Stand-in for the merged library Callable: kind 5 runs the Crashlytics settings call of a DataHolder's controller.
package callables

import app.data.DataHolder
import com.google.firebase.crashlytics.internal.settings.SettingsController
import java.util.concurrent.Callable

class IndexedCallable(val kind: Int, val target: Any?) : Callable<Any?> {
    override fun call(): Any? {
        val controller = (target as DataHolder).arg1 as SettingsController
        return controller.settingsSpiCall(controller.settingsRequest)
    }
}
