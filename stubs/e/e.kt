// Stands in for androidx.activity.ComponentActivity (l): context-available listeners, a lifecycle,
// a ViewModelStore and setContent, which composes its content with this activity in the locals.
package e

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Q_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.t_2
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

open class l : android.app.Activity(), t_2 {
    private val lifecycle = Q_2(this)
    private val contextListeners = mutableListOf<g.a_2>()
    val viewModelStore = c0_2()
    var composer: Composer? = null
        private set

    override fun i(): Q_2 = lifecycle

    fun addOnContextAvailableListener(listener: g.a_2) {
        contextListeners.add(listener)
    }

    fun setContent(content: (Composer) -> Unit) {
        composer?.dispose()
        val created = Composer(mapOf(LocalContext to this, LocalLifecycleOwner to this, LocalViewModelStoreOwner to this))
        composer = created
        created.compose(content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        contextListeners.forEach { it.a(this) }
        super.onCreate(savedInstanceState)
        lifecycle.handleLifecycleEvent(Q_2.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycle.handleLifecycleEvent(Q_2.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycle.handleLifecycleEvent(Q_2.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycle.handleLifecycleEvent(Q_2.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycle.handleLifecycleEvent(Q_2.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        // ON_DESTROY reaches the observers that the composition's effects registered, then the
        // composition is disposed, as before the activity's own onDestroy.
        lifecycle.handleLifecycleEvent(Q_2.Event.ON_DESTROY)
        composer?.dispose()
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }
}
