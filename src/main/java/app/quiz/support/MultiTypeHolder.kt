/*
 * Adapts one object to several callback and helper interfaces: each constructor fixes a variant
 * number and a target, and each interface method casts target to the type it needs. A method
 * called on a holder built with a different kind of target fails with ClassCastException. Only the
 * two menu callbacks branch on variant; the other methods depend only on what target holds. The
 * companion object adds stateless helpers for expression arguments and comparisons.
 */
package app.quiz.support

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.platform.ImmutableBool
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.emoji2.text.EmojiCompat
import androidx.fragment.app.z_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import app.ads.LoadResult
import app.crypto.CryptoHelper
import app.dispatchers.DispatchersProvider
import app.emojiview.LoadStateCallback
import app.emojiview.TextViewHolder
import app.entities.QuestEntity
import app.model.Quest
import app.model.QuestType
import app.task.CacheDefaults
import app.task.TargetHolder
import app.ui.MenuHolder
import app.viewmodel.ViewModelResolver
import coil.memory.EmptyWeakMemoryCache
import coil.memory.MemoryCache
import coil.memory.RealWeakMemoryCache
import coil.memory.StrongMemoryCache
import coil.memory.WeakMemoryCache
import coil.util.allocationByteCountCompat
import com.google.android.gms.internal.ads.Uu
import com.google.android.gms.internal.ads.Yh
import com.google.android.gms.internal.ads.m4_2
import com.google.android.gms.internal.ads.rv
import com.google.android.gms.internal.ads.tA
import com.google.android.gms.internal.measurement.M
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.evaluable.EvaluableException
import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.Function
import com.yandex.div.evaluable.internal.Token.Operator.Binary.Comparison
import com.yandex.div.evaluable.types.Color
import com.yandex.div.evaluable.types.DateTime
import com.yandex.div.evaluable.types.Url
import com.yandex.div.internal.parser.TypeHelper
import com.cyravel.quiz.domain.game.api.exception.QuestTypeException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.ConnectionPool
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holder whose behaviour is selected by [variant]; [target] is the object that variant works on.
 */
class MultiTypeHolder : Uu, StrongMemoryCache, MenuBuilder.Callback, TypeHelper,
  com.google.android.material.button.a_2, AccessibilityViewCommand {

  /**
   * Read only by onMenuItemSelected and onMenuModeChange, which treat 19, 20 and any other value
   * as three separate cases.
   */
  @JvmField
  var variant: Int = 0

  /**
   * Its type must match the methods that will be called; toQuest, for example, needs a
   * CryptoHelper, which the CryptoHelper constructor supplies.
   */
  @JvmField
  var target: Any? = null

  constructor(variant: Int, target: Any?) {
    this.variant = variant
    this.target = target
  }

  constructor(dispatchersProvider: DispatchersProvider) {
    variant = 2
    target = dispatchersProvider
  }

  constructor(cryptoHelper: CryptoHelper) {
    variant = 29
    target = cryptoHelper
  }

  constructor(workDatabase: WorkDatabase) {
    variant = 0
    target = workDatabase
  }

  /**
   * Variant 12 leaves target null, and any unlisted value, such as 5, gets a ConnectionPool, so
   * only 7, 8, 11, 12 and 27 choose another target.
   */
  constructor(variant: Int) {
    this.variant = variant
    when (variant) {
      // Variant 7 uses RealWeakMemoryCache on API 28 and up and EmptyWeakMemoryCache below.
      7 -> target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) RealWeakMemoryCache() else EmptyWeakMemoryCache()
      8 -> target = LinkedHashSet<Any?>()
      11 -> target = SparseArray<Any?>(10)
      12 -> {}
      27 -> target = Uri.EMPTY
      else -> target = ConnectionPool(CacheDefaults.DEFAULT, TimeUnit.MINUTES)
    }
  }

  constructor(
    store: ViewModelStore,
    factory: ViewModelProvider.Factory,
    defaultCreationExtras: CreationExtras = CreationExtras.Empty,
  ) {
    // resolveViewModel and getViewModel need this ViewModelResolver as target.
    variant = 23
    target = ViewModelResolver(store, factory, defaultCreationExtras)
  }

  constructor(view: TextView) {
    variant = 3
    target = TextViewHolder(view)
  }

  companion object {

    // Integer arguments are turned into doubles where the function declares a number.
    @JvmStatic
    fun convertArgs(function: Function, args: ArrayList<Any?>): ArrayList<Any?> {
      val declaredArgs = function.declaredArgs
      // When there are more arguments than declared ones, the extra ones are checked against the
      // last declared type: with two declared and three passed, index 2 uses declaredArgs[1].
      return args.mapIndexedTo(ArrayList(args.size)) { index, arg ->
        val expectedType = declaredArgs[minOf(index, declaredArgs.lastIndex)].type
        val actualType = when (arg) {
          is Long -> EvaluableType.INTEGER
          is Double -> EvaluableType.NUMBER
          is Boolean -> EvaluableType.BOOLEAN
          is String -> EvaluableType.STRING
          is DateTime -> EvaluableType.DATETIME
          is Color -> EvaluableType.COLOR
          is Url -> EvaluableType.URL
          is JSONObject -> EvaluableType.DICT
          is JSONArray -> EvaluableType.ARRAY
          // A null or unsupported argument stops the whole conversion, because the exception
          // leaves mapIndexedTo.
          null -> throw EvaluableException("Unable to find type for null", null)
          else -> throw EvaluableException("Unable to find type for " + arg.javaClass.name, null)
        }
        // Only Long is widened: a Long 3 where NUMBER is declared becomes 3.0, while a Long where
        // STRING is declared, or a Double where INTEGER is declared, is passed through unchanged.
        if (expectedType != actualType && arg is Long) {
          when (expectedType) {
            EvaluableType.NUMBER -> arg.toDouble()
            else -> arg
          }
        } else {
          arg
        }
      }
    }

    @JvmStatic
    fun compare(operator: Comparison, left: Comparable<Any>, right: Comparable<Any>): Boolean {
      // Relies on compareTo of the left operand, so both sides must be mutually comparable; any
      // other Comparison subtype throws.
      return when (operator) {
        is Comparison.Less -> left < right
        is Comparison.LessOrEqual -> left <= right
        is Comparison.GreaterOrEqual -> left >= right
        is Comparison.Greater -> left > right
        else -> throw NoWhenBranchMatchedException()
      }
    }
  }

  private fun ignoreMenu(menu: MenuBuilder) {}

  override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
    when (variant) {
      19 -> {
        // In variant 19 the click listener's target must be a Toolbar, and the first menu provider
        // that handles the item gives true. If no listener is set, or no provider handles the
        // item, the result is false.
        val listener = (target as ActionMenuView).mOnMenuItemClickListener
        if (listener != null) {
          val providers = ((listener as TargetHolder).target as Toolbar).mMenuHostHelper.mMenuProviders
          for (provider in providers) {
            if ((provider as z_2).a.dispatchOptionsItemSelected()) {
              return true
            }
          }
          return false
        }
        return false
      }
      20 -> {
        // Variants other than 19 only check the target's type and never handle the item.
        target as MenuHolder
        return false
      }
      else -> {
        target as Toolbar
        return false
      }
    }
  }

  override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
    // The byte size comes from the bitmap's allocation count and is passed to the weak cache.
    // Because get always returns null, entries are stored but this holder never answers a lookup
    // itself.
    val size = bitmap.allocationByteCountCompat
    (target as WeakMemoryCache).set(key, bitmap, extras, size)
  }

  /**
   * Together with isTypeValid, this makes the holder a type helper for Uri values; the default is
   * whatever Uri target holds, possibly null.
   */
  override fun getTypeDefault(): Any? = target as Uri?

  override fun onMenuModeChange(menu: MenuBuilder) {
    when (variant) {
      19 -> {
        // Variant 19 forwards mode changes to the view's own menu callback when one is set.
        val callback = (target as ActionMenuView).mMenuBuilderCallback
        if (callback != null) {
          callback.onMenuModeChange(menu)
        }
      }
      20 -> {}
      else -> {
        val toolbar = target as Toolbar
        val presenter = toolbar.mMenuView.mPresenter
        // While the overflow menu is open, providers are not asked to prepare the menu again.
        if (presenter != null && presenter.isOverflowMenuShowing()) {
          return
        }
        // A CopyOnWriteArrayList iterates over a snapshot, so providers added or removed during
        // dispatch do not disturb this loop.
        for (provider in toolbar.mMenuHostHelper.mMenuProviders as CopyOnWriteArrayList<z_2>) {
          provider.a.dispatchPrepareOptionsMenu()
        }
      }
    }
  }

  override fun perform(view: View): Boolean {
    // The new position is one past the current item of the passed view, but it is applied to the
    // pager held by target, and only while pager.mUserInputEnabled is set. The action reports
    // success either way.
    val nextItem = (view as ViewPager2).currentItem + 1
    val pager = (target as ViewPager2.PageAwareAccessibilityProvider).pager as ViewPager2
    if (pager.mUserInputEnabled) {
      pager.setCurrentItemInternal(nextItem, true)
    }
    return true
  }

  fun eval(expr: Evaluable): Any? {
    // EvaluableException passes through unchanged, and any other exception is wrapped with its
    // message, which becomes empty when null, and kept as the cause, so callers only need to catch
    // EvaluableException.
    try {
      return expr.eval(this)
    } catch (e: EvaluableException) {
      throw e
    } catch (e: Exception) {
      throw EvaluableException(e.message ?: "", e)
    }
  }

  override fun get(key: MemoryCache.Key): MemoryCache.Value? {
    // Always a miss, whatever has been set.
    return null
  }

  fun getViewModel(modelClass: Class<*>): ViewModel {
    // Converts the Java class and uses the same key rule as resolveViewModel.
    return resolveViewModel(modelClass.kotlin)
  }

  override fun trimMemory(level: Int) {}

  override fun isTypeValid(value: Any): Boolean = value is Uri

  override fun m(result: Any?) {
    // m and s both lock the callbacks object before calling l1, so a result and an error delivered
    // on different threads reach it one at a time.
    val callbacks: tA = target as Yh
    val loadResult = result as LoadResult
    synchronized(callbacks) {
      callbacks.l1(m4_2(15, loadResult))
    }
  }

  fun resolveViewModel(modelClass: KClass<*>): ViewModel {
    val canonicalName = modelClass.qualifiedName
      ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // For a class com.example.MainVm the key is
    // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.MainVm", the same for every
    // call with that class.
    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
    return (target as ViewModelResolver).resolve(modelClass, key)
  }

  // Already loaded emoji give a fixed state; otherwise the state is updated by the init callback.
  fun emojiLoadedState(): State<*> {
    val loader = EmojiCompat.get()
    val state: State<*>
    if (loader.getLoadState() == 1) {
      state = ImmutableBool(true)
    } else {
      val mutableState: ParcelableSnapshotMutableState =
        mutableStateOf(false, structuralEqualityPolicy())
      // Until initialization finishes, callers observe false; the callback receives the state to
      // update.
      loader.registerInitCallback(LoadStateCallback(mutableState, this))
      state = mutableState
    }
    return state
  }

  fun toQuest(entity: QuestEntity): Quest {
    // target must be a CryptoHelper, which the CryptoHelper constructor sets with variant 29. The
    // question and each of the eight answers are decrypted separately.
    val cryptoHelper = target as CryptoHelper
    val quest = cryptoHelper.decrypt(entity.quest)
    val trueAnswer = cryptoHelper.decrypt(entity.trueAnswer)
    val answer2 = cryptoHelper.decrypt(entity.answer2)
    val answer3 = cryptoHelper.decrypt(entity.answer3)
    val answer4 = cryptoHelper.decrypt(entity.answer4)
    val answer5 = cryptoHelper.decrypt(entity.answer5)
    val answer6 = cryptoHelper.decrypt(entity.answer6)
    val answer7 = cryptoHelper.decrypt(entity.answer7)
    val answer8 = cryptoHelper.decrypt(entity.answer8)
    val type = entity.type
    // The match is exact and case-sensitive, so a value such as "Simple" throws QuestTypeException
    // before any Quest is built.
    val questType = when (type) {
      "simple" -> QuestType.SIMPLE
      "enter_code" -> QuestType.ENTER_CODE
      else -> throw QuestTypeException(M.s("Unknown quest type: ", type))
    }
    // id, complexity, category and section are copied without decryption.
    return Quest(
      entity.id,
      quest,
      trueAnswer,
      answer2,
      answer3,
      answer4,
      answer5,
      answer6,
      answer7,
      answer8,
      entity.complexity,
      entity.category,
      entity.section,
      questType,
    )
  }

  override fun s(error: Throwable) {
    val callbacks: tA = target as Yh
    synchronized(callbacks) {
      callbacks.l1(rv(error.message, 5))
    }
  }
}
