// Stands in for androidx.activity.ComponentActivity: context-available listeners, a lifecycle,
// a ViewModelStore and setContent, which composes its content with this activity in the locals.
package androidx.activity

import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

open class ComponentActivity : android.app.Activity(), LifecycleOwner {
    override val lifecycle = LifecycleRegistry(this)
    private val contextListeners = mutableListOf<OnContextAvailableListener>()
    val viewModelStore = ViewModelStore()
    var composer: Composer? = null
        private set

    fun addOnContextAvailableListener(listener: OnContextAvailableListener) {
        // A listener added after onCreate is never called here, while the library calls it at once
        // when the context is already available.
        contextListeners.add(listener)
    }

    fun setContent(content: (Composer) -> Unit) {
        // A second setContent throws away the old composition and its remembered state; the
        // library's setContent reuses an existing ComposeView instead.
        composer?.dispose()
        val created = Composer(mapOf(LocalContext to this, LocalLifecycleOwner to this, LocalViewModelStoreOwner to this))
        composer = created
        created.compose(content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        contextListeners.forEach { it.onContextAvailable(this) }
        super.onCreate(savedInstanceState)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        // ON_DESTROY reaches the observers that the composition's effects registered, then the
        // composition is disposed, as before the activity's own onDestroy.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        composer?.dispose()
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }
}
