/*
 * MultiTypeHolder is a single class whose constructor arguments decide the role it plays, and each
 * test builds it with a different argument set. A CryptoHelper gives quest mapping. A number, with
 * an optional target, gives the menu, cache, pager and ad-callback roles. A ViewModelStore with a
 * factory gives view model lookup, and a TextView gives emoji state. Each role is checked alone
 * against real framework objects built under Robolectric. The companion functions convertArgs and
 * compare are called without an instance.
 */
package app.quiz.support

import android.graphics.Bitmap
import android.net.Uri
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.text.platform.ImmutableBool
import androidx.emoji2.text.EmojiCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.z_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewpager2.widget.ViewPager2
import app.ads.LoadResult
import app.crypto.CryptoHelper
import app.entities.QuestEntity
import app.model.Quest
import app.model.QuestType
import app.task.TargetHolder
import app.ui.MenuHolder
import coil.memory.MemoryCache
import coil.memory.RealWeakMemoryCache
import com.cyravel.quiz.domain.game.api.exception.QuestTypeException
import com.google.android.gms.internal.ads.AdListener
import com.google.android.gms.internal.ads.Yh
import com.yandex.div.evaluable.EvaluableException
import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.Function
import com.yandex.div.evaluable.FunctionArgument
import com.yandex.div.evaluable.internal.Token.Operator.Binary.Comparison
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class MultiTypeHolderTest {
    class TestModel : ViewModel()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The entity fields match the expected Quest, so only the type string changes between cases.
     */
    private fun entity(type: String) = QuestEntity(3, "q", "t", "a2", null, null, null, null, null, "a8", 2, 4, 1, type)

    /**
     * The Ints are cast to Comparable<Any> because that is the type compare takes.
     */
    @Suppress("UNCHECKED_CAST")
    private fun compare(op: Comparison, a: Int, b: Int) =
        MultiTypeHolder.compare(op, a as Comparable<Any>, b as Comparable<Any>)

    @Test
    fun questTypeIsMatchedExactly() {
        val holder = MultiTypeHolder(CryptoHelper())
        assertEquals(Quest(3, "q", "t", "a2", null, null, null, null, null, "a8", 2, 4, 1, QuestType.SIMPLE), holder.toQuest(entity("simple")))
        assertEquals(QuestType.ENTER_CODE, holder.toQuest(entity("enter_code")).type)
        /**
         * Type matching is case-sensitive, so "Simple" throws QuestTypeException.
         */
        assertThrows(QuestTypeException::class.java) { holder.toQuest(entity("Simple")) }
    }

    @Test
    fun expressions() {
        val function = object : Function {
            override val declaredArgs = listOf(FunctionArgument(EvaluableType.STRING), FunctionArgument(EvaluableType.NUMBER))
        }
        // The declared types are STRING then NUMBER. The first Long stays 3L and the second
        // becomes 3.0. The extra Long past the declared list also becomes 4.0, and the string
        // passes through unchanged.
        assertEquals(listOf<Any?>(3L, 3.0, 4.0, "s"), MultiTypeHolder.convertArgs(function, arrayListOf(3L, 3L, 4L, "s")))
        // A null argument raises EvaluableException.
        assertThrows(EvaluableException::class.java) { MultiTypeHolder.convertArgs(function, arrayListOf(null)) }
        // The boundary cases use equal values: LessOrEqual and GreaterOrEqual hold for 2 and 2,
        // and Greater does not.
        assertTrue(compare(Comparison.Less, 1, 2) && compare(Comparison.LessOrEqual, 2, 2) && compare(Comparison.GreaterOrEqual, 2, 2))
        assertFalse(compare(Comparison.Greater, 2, 2))
        val holder = MultiTypeHolder(12)
        assertEquals(5, holder.eval { 5 })
        // A foreign exception is wrapped in an EvaluableException with an empty message, while an
        // EvaluableException is rethrown as the same instance.
        assertEquals("", assertThrows(EvaluableException::class.java) { holder.eval { throw IllegalStateException() } }.message)
        val own = EvaluableException("own")
        assertSame(own, assertThrows(EvaluableException::class.java) { holder.eval { throw own } })
    }

    @Test
    fun menuCallbacksReachToolbarProviders() {
        var prepared = 0
        val manager = FragmentManager()
        // The fragment reports every selected item as handled and counts the prepare calls.
        manager.fragments += object : Fragment() {
            override fun onOptionsItemSelected() = true

            override fun onPrepareOptionsMenu() {
                prepared++
            }
        }
        val toolbar = Toolbar(app)
        // Adding the manager as a menu provider lets toolbar menu events reach the fragment.
        toolbar.mMenuHostHelper.mMenuProviders += z_2(manager)
        val menuView = ActionMenuView(app).apply { mOnMenuItemClickListener = TargetHolder(toolbar) }
        val item: MenuItem = RoboMenuItem()
        // Only the menu view whose click listener targets the toolbar reports the item as handled.
        // A bare menu view and a MenuHolder both return false.
        assertTrue(MultiTypeHolder(19, menuView).onMenuItemSelected(MenuBuilder(), item))
        assertFalse(MultiTypeHolder(19, ActionMenuView(app)).onMenuItemSelected(MenuBuilder(), item))
        assertFalse(MultiTypeHolder(20, MenuHolder()).onMenuItemSelected(MenuBuilder(), item))
        // There are two mode changes, one before and one after the presenter shows its overflow,
        // and exactly one of them reaches onPrepareOptionsMenu.
        MultiTypeHolder(21, toolbar).onMenuModeChange(MenuBuilder())
        toolbar.mMenuView.mPresenter = ActionMenuPresenter().apply { overflowShowing = true }
        MultiTypeHolder(21, toolbar).onMenuModeChange(MenuBuilder())
        assertEquals(1, prepared)
    }

    @Test
    fun memoryCacheUriAndPager() {
        val weak = MultiTypeHolder(7)
        val key = MemoryCache.Key("k")
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        // The second holder wraps the first one's weak cache. After set, its own get returns null,
        // while the weak cache returns the same bitmap.
        val strong = MultiTypeHolder(0, weak.target)
        strong.set(key, bitmap, mapOf("a" to 1))
        assertNull(strong.get(key))
        assertSame(bitmap, (weak.target as RealWeakMemoryCache).get(key)!!.bitmap)

        // The default is Uri.EMPTY, and isTypeValid accepts a Uri but not a String.
        assertSame(Uri.EMPTY, MultiTypeHolder(27).getTypeDefault())
        assertTrue(strong.isTypeValid(Uri.EMPTY))
        assertFalse(strong.isTypeValid("x"))

        val shown = ViewPager2(app).apply { currentItem = 2 }
        val pager = ViewPager2(app)
        // When the shown pager is on item 2, perform moves the target to 3. With user input
        // disabled it still returns true but leaves the target on 3, even though the shown pager
        // is now on 6.
        assertTrue(MultiTypeHolder(0, ViewPager2.PageAwareAccessibilityProvider(pager)).perform(shown))
        assertEquals(3, pager.currentItem)
        pager.mUserInputEnabled = false
        shown.currentItem = 6
        assertTrue(MultiTypeHolder(0, ViewPager2.PageAwareAccessibilityProvider(pager)).perform(shown))
        assertEquals(3, pager.currentItem)
    }

    @Test
    fun viewModelsEmojiStateAndAdResults() {
        val store = ViewModelStore()
        val factory = object : ViewModelProvider.Factory {
            override fun create(modelClass: Class<*>) = modelClass.getDeclaredConstructor().newInstance() as ViewModel
        }
        val holder = MultiTypeHolder(store, factory)
        // The model is stored under the DefaultKey prefix plus its qualified name, and resolving
        // the same class returns that same instance. An anonymous class has no qualified name, so
        // it throws IllegalArgumentException.
        val model = holder.getViewModel(TestModel::class.java)
        assertSame(model, holder.resolveViewModel(TestModel::class))
        assertSame(model, store.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + TestModel::class.qualifiedName))
        assertThrows(IllegalArgumentException::class.java) { holder.resolveViewModel(object : ViewModel() {}::class) }

        val emoji = MultiTypeHolder(TextView(app))
        // The state reads false until EmojiCompat finishes loading and true after. Once loaded, a
        // fresh call returns an ImmutableBool.
        val state = emoji.emojiLoadedState()
        assertEquals(false, state.value)
        EmojiCompat.get().onLoadFinished(null)
        assertEquals(true, state.value)
        assertTrue(emoji.emojiLoadedState() is ImmutableBool)

        val heard = ArrayList<Pair<Int, Any?>>()
        // Each callback is recorded as a kind-value pair, so both order and payloads are checked
        // in one assertion.
        val callbacks = Yh().apply { listeners += AdListener { kind, value -> heard += kind to value } }
        val result = LoadResult("ad")
        MultiTypeHolder(0, callbacks).m(result)
        MultiTypeHolder(0, callbacks).s(RuntimeException("boom"))
        assertEquals(listOf(15 to result, 5 to "boom"), heard)
    }
}
