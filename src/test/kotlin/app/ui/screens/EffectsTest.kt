/*
 * Exercises Compose-side helpers without a real UI: a disposable effect that attaches a lifecycle
 * observer, a system-bar effect, an image painter mapper and a scroll toggle coroutine. The
 * lifecycle test relies on disposal detaching the observer. The bar test depends on whether an
 * insets controller is present, and the painter test on the error's cause.
 */
package app.ui.screens

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.lifecycle.LifecycleHandler
import app.ui.intent.StatusBarColorEffect
import coil.compose.AsyncImagePainter
import coil.request.ErrorResult
import coil.request.NullRequestDataException
import com.google.accompanist.systemuicontroller.AndroidSystemUiController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EffectsTest {
    @Test
    fun effectsRegisterAndDisposeTheirObservers() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        // Starting before composition means the observer, once added, is replayed ON_CREATE and
        // ON_START.
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val events = mutableListOf<Lifecycle.Event>()
        val composer = Composer()
        composer.compose { DisposableEffect(owner, it, DisposableEffectLambda(owner, 3, LifecycleHandler { e -> events.add(e) })) }
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // Disposing the composition runs the effect's disposal, which must remove the observer, so
        // ON_DESTROY is never recorded.
        composer.dispose()
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        assertEquals(listOf(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP), events)
    }

    @Test
    fun statusBarEffectScrimsBarsUnlessTheyTurnLight() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        // Without an insets controller, both bars are set to the same non-zero scrim colour
        // instead of staying transparent.
        StatusBarColorEffect(AndroidSystemUiController(window, null), true)(DisposableEffectScope())
        assertEquals(listOf(0x4C000000, 0x4C000000), listOf(window.statusBarColor, window.navigationBarColor))
        val insets = WindowInsetsControllerCompat.Impl()
        // With a controller, the bars stay transparent and are switched to light appearance
        // instead.
        StatusBarColorEffect(AndroidSystemUiController(window, WindowInsetsControllerCompat(insets)), true)(DisposableEffectScope())
        assertEquals(listOf(0, 0), listOf(window.statusBarColor, window.navigationBarColor))
        assertTrue(insets.isAppearanceLightStatusBars() && insets.isAppearanceLightNavigationBars())
    }

    @Test
    fun painterStateAndScrollToggle() {
        val loading = object : Painter() {}
        val fallback = object : Painter() {}
        val error = object : Painter() {}
        // Index 3 selects the painter mapper. Loading gets the first painter; an error gets the
        // second only when its cause is NullRequestDataException, and any other cause gets the
        // third.
        val painters = ListBuilderLambda(loading, fallback, error, 3)
        assertSame(loading, (painters(AsyncImagePainter.State.Loading(null)) as AsyncImagePainter.State).painter)
        assertSame(fallback, (painters(AsyncImagePainter.State.Error(null, ErrorResult(null, null, NullRequestDataException()))) as AsyncImagePainter.State).painter)
        assertSame(error, (painters(AsyncImagePainter.State.Error(null, ErrorResult(null, null, IllegalStateException()))) as AsyncImagePainter.State).painter)

        val state = Q.v2_2()
        // runBlocking drives the coroutine to completion before the assertion reads the state.
        runBlocking { ToggleScrollCoroutine(true, state)(this) }
        assertTrue(state.a)
    }
}
