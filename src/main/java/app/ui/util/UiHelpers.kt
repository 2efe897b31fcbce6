/*
 * Gathers independent static helpers beside the Compose functions of the home screen. Among the
 * helpers, buildHeaders passes every pair through checkHeaderName and checkHeaderValue, toDivShape
 * clamps through toClampedFloat, and forEachSpanInRange starts from findSegmentIndex. MainScreen
 * obtains a HomeViewModel, collects its uiState and hands it with seventeen remembered callbacks
 * to MainContent. MainContent launches snackbar and link effects, shows dialogs, hosts the
 * rewarded ad, picks a content branch and ends with NavigationEffect. Each composable tracks its
 * arguments in three-bit slots of an int, 4 for changed and 2 for unchanged, and callers shift
 * their slots into the callee's positions.
 */
package app.ui.util

import D2.C_2

import D9.AdUnavailableSnackbarEffect
import D9.ErrorSnackbarEffect
import D9.HomeCallback
import D9.ModeScreenRestart
import D9.ModeTabsContent
import D9.NavigationEffectRestart
import D9.NavigationLaunchedEffect
import D9.TelegramLinkEffect

import E2.x_2

import R7.titleRes

import android.app.Activity
import android.content.Context
import android.graphics.RadialGradient
import android.graphics.Shader
import android.net.Uri
import android.transition.Visibility
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputConnection
import android.widget.TextView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.HandleDragObserver
import androidx.compose.foundation.text.selection.HandleOffsetProvider
import androidx.compose.foundation.text.selection.HandlePointerInput
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.webkit.internal.ApiFeature
import androidx.webkit.internal.WebViewFeatureInternal

import app.ads.fallback.AdFactory
import app.coroutines.AbstractCoroutine
import app.quiz.main.HomeNavigation
import app.quiz.main.HomeUiState
import app.quiz.main.HomeViewModel
import app.quiz.main.LoadState
import app.quiz.main.TitleResource
import app.ui.actions.NavigateAction
import app.ui.intent.UrlIntentLauncher
import app.ui.screens.ListBuilderLambda

import coil.util.AwaitStartedObserver

import com.cyravel.quiz.R
import com.google.firebase.components.Component
import com.google.firebase.components.CycleDetector
import com.google.firebase.components.DependencyCycleException
import com.yandex.div.core.DivViewFacade
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.animations.Fade
import com.yandex.div.core.view2.animations.OutlineAwareVisibility
import com.yandex.div.core.view2.animations.Scale
import com.yandex.div.core.view2.animations.VerticalTranslation
import com.yandex.div.internal.drawable.RadialGradientDrawable.Center
import com.yandex.div.internal.drawable.RadialGradientDrawable.Radius
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAnimation

import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.pow
import kotlin.math.sqrt

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.unboxState
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwSubtypeNotRegistered

import n9.AdHostRestart
import n9.AdLoadCallbacks
import n9.AdLoadEffect
import n9.AdShowEffect

import okhttp3.Headers
import okhttp3.internal.format
import okhttp3.internal.isSensitiveHeader

object UiHelpers {
        /**
         * Throws for a name with no entry in ApiFeature.LAZY_HOLDER.sValues. It is true when any
         * matching entry reports isSupportedByFramework() or isSupportedByWebView().
         */
        @JvmStatic
        fun isFeatureActive(feature: String): Boolean {
            WebViewFeatureInternal.a
            // ApiFeature.LAZY_HOLDER.sValues is read through an unmodifiable view. Several entries
            // may share one publicFeatureName, so every match is gathered before any support check
            // runs.
            val features = Collections.unmodifiableSet(ApiFeature.LAZY_HOLDER.sValues)
            val matching = HashSet<Any?>()
            for (candidate in features) {
                if (candidate.publicFeatureName == feature) {
                    matching.add(candidate)
                }
            }
            if (matching.isEmpty()) {
                throw RuntimeException("Unknown feature $feature")
            }
            for (candidate in matching) {
                val known = candidate as ApiFeature
                if (known.isSupportedByFramework() || known.isSupportedByWebView()) {
                    return true
                }
            }
            return false
        }
        @JvmStatic
        fun isTouchInsideTrack(
            manager: TextFieldSelectionManager,
            reverseScrolling: Boolean
        ): Boolean {
            // Without layout coordinates on the selection state there are no bounds to test, so
            // the answer is false rather than an exception.
            val trackCoordinates = manager.state?.layoutCoordinates ?: return false
            val trackBounds = d5.ComposeHelpers.visibleBounds(trackCoordinates)
            val touchPosition = manager.getHandlePosition(reverseScrolling)
            val textX = Offset.x(touchPosition)
            val textY = Offset.y(touchPosition)
            // Both ranges are closed, so a handle exactly on an edge counts as inside. For bounds
            // 0..100 by 0..40, a handle at (100, 40) gives true and one at (100.5, 40) gives
            // false.
            return (textX in trackBounds.left..trackBounds.right) && (textY in trackBounds.top..trackBounds.bottom)
        }
        @JvmStatic
        fun containsBindingExpression(value: Any?): Boolean {
            // Only a String can match, so null, numbers and other objects give false. The two
            // characters must be adjacent: "x@{y}" matches but "@ {y}" does not.
            return value is String && "@{" in value
        }
        @JvmStatic
        fun buildHeaders(vararg inputHeaders: String?): Headers {
            // An odd count means a name without its value, for example three strings, and it fails
            // here before anything is copied.
            require(inputHeaders.size % 2 == 0) { "Expected alternating header names and values" }
            // Make a defensive copy and check for null values.
            val headers = inputHeaders.clone() as Array<String?>
            // Each element of the copy is checked for null and trimmed in place, so surrounding
            // spaces never reach validation: " text/html " becomes "text/html". The caller's array
            // keeps its untrimmed strings.
            for (i in headers.indices) {
                headers[i] = requireNotNull(headers[i]) { "Headers cannot be null" }.trim()
            }
            val checked = headers as Array<String>
            // Check for malformed headers
            for (i in 0..checked.size - 2 step 2) {
                val name = checked[i]
                val value = checked[i + 1]
                // Names are checked before values, so a pair that is bad in both places reports
                // the name.
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            // Headers receives the trimmed, validated copy, not the caller's original array.
            return Headers(checked)
        }
        @JvmStatic
        fun clearEditorHint(connection: InputConnection?, outAttrs: EditorInfo, view: TextView) {
            if (connection != null && outAttrs.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }
        @JvmStatic
        fun resolveThemeAttribute(context: Context, attrRes: Int): TypedValue? {
            // A fresh TypedValue is made per call, so a returned object is never shared between
            // callers.
            val outValue = TypedValue()
            // The final true asks the theme to follow references, so an attribute that points at
            // another resource yields that resource's final value.
            val resolved = context.theme.resolveAttribute(attrRes, outValue, true)
            // Null means the attribute is not set in the theme. resolveBooleanAttribute falls back
            // to its default on null, and requireThemeAttribute throws.
            return if (resolved) outValue else null
        }
        @JvmStatic
        fun resolveBooleanAttribute(
            context: Context,
            attrRes: Int,
            defaultValue: Boolean
        ): Boolean {
            val value = resolveThemeAttribute(context, attrRes)
            // Only a boolean-typed value counts. An attribute that resolves to an integer or any
            // other type still falls back to defaultValue.
            return if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
                // Booleans are stored as an int in data, and any nonzero value reads as true.
                value.data != 0
            } else defaultValue
        }
        @JvmStatic
        fun requireThemeAttribute(context: Context, name: String, attrRes: Int): TypedValue {
            // Unlike resolveBooleanAttribute there is no default here. A missing attribute throws
            // IllegalArgumentException whose text pairs the given name with the resource name of
            // attrRes.
            return resolveThemeAttribute(context, attrRes)
                ?: throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your"
                                + " app theme. You can either set the attribute in your theme or update "
                                + "your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        name,
                        context.resources.getResourceName(attrRes)
                    )
                )
        }
        @JvmStatic
        fun utf8Length(string: String): Long {
            val length = string.length
            if (length < 0) {
                throw IllegalArgumentException("endIndex < beginIndex: $length < 0")
            }
            if (length > string.length) {
                throw IllegalArgumentException("endIndex > string.length: $length > ${string.length}")
            }
            // The count is a Long because a string near the maximum length made of three-byte
            // characters would overflow an Int total.
            var result = 0L
            var i = 0
            while (i < length) {
                val c = string[i]
                // Widths follow UTF-8: below U+0080 one byte, below U+0800 two, and any other
                // non-surrogate three. For "aé€" that is 1 + 2 + 3 = 6.
                if (c < '\u0080') {
                    result += 1L
                    i++
                } else if (c < '\u0800') {
                    result += 2L
                    i++
                } else if (c < '\ud800' || c > '\udfff') {
                    result += 3L
                    i++
                } else {
                    // A high surrogate followed by a low surrogate takes four bytes; a lone surrogate is replaced by one byte.
                    val low = if (i + 1 < length) string[i + 1] else '\u0000'
                    // A c above U+DBFF is itself a low surrogate, and a low outside U+DC00..U+DFFF
                    // has no partner. At the string's end low is U+0000, which also fails the
                    // test.
                    if (c > '\udbff' || low < '\udc00' || low > '\udfff') {
                        result += 1L
                        i++
                    } else {
                        result += 4L
                        // A valid pair consumes both chars, so a supplementary character such as
                        // U+1F600 adds 4 once instead of 3 twice.
                        i += 2
                    }
                }
            }
            return result
        }
        /**
         * Exceptions from block are wrapped in CompletedExceptionally instead of thrown, so they
         * pass through coroutine.makeCompletingOnce like a normal result.
         */
        @JvmStatic
        fun runSuspendCatching(coroutine: AbstractCoroutine, receiver: AbstractCoroutine, block: (Any?, Any?) -> Any?): Any? {
            val result: Any? = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(e)
            }
            // A suspended block is returned as is, before coroutine.makeCompletingOnce sees it.
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // makeCompletingOnce moves the coroutine toward completion with this result and
            // returns the state it ends up in.
            val state = coroutine.makeCompletingOnce(result)
            // COMPLETING_WAITING_CHILDREN means children are still active. The caller sees a
            // suspension, and the final result is delivered once those children finish.
            if (state === COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            // A CompletedExceptionally state coming back out of makeCompletingOnce is rethrown with
            // its stored exception.
            if (state is CompletedExceptionally) {
                throw state.cause
            }
            // unboxState unwraps any internal box around the state, so the caller receives the
            // plain result value.
            return state.unboxState()
        }
        @JvmStatic
        fun parseUnsignedInt(str: String): UInt? {
            d5.SharedHelpers.checkRadix(10)
            val length = str.length
            // An empty string is not a number and gives null rather than zero.
            if (length == 0) {
                return null
            }
            val firstChar = str[0]
            var start = 0
            // Any first char below '0' is treated as a sign, and only '+' with at least one digit
            // after it passes. "+7" gives 7, while "-7", "+" and " 7" give null.
            if (firstChar < '0') {
                start = 1
                if (length == 1 || firstChar != '+') {
                    return null
                }
            }
            var limitBeforeMul = 119304647
            var result = 0
            for (i in start until length) {
                // Character.digit accepts any Unicode decimal digit, not only ASCII, so full-width
                // digits parse too. Any other char ends the parse with null.
                val digit = Character.digit(str[i].code, 10)
                if (digit < 0) {
                    return null
                }
                // Before each multiply, result is tested against a first limit. The first time it
                // is exceeded, the limit is raised once to divideUnsigned(-1, 10) = 429496729, the
                // largest value that can be multiplied by 10 without wrapping. Exceeding it again
                // after that gives null.
                if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                    if (limitBeforeMul != 119304647) {
                        return null
                    }
                    limitBeforeMul = Integer.divideUnsigned(-1, 10)
                    if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                        return null
                    }
                }
                // Overflow on the last digit is caught by unsigned comparison. For "4294967296"
                // the last step has beforeAdding 4294967290, and adding 6 wraps to 0, which is
                // below it, so the result is null. "4294967295" reaches UInt.MAX_VALUE.
                val beforeAdding = result * 10
                result = digit + beforeAdding
                if (Integer.compareUnsigned(result, beforeAdding) < 0) {
                    return null
                }
            }
            // The Int bits are reinterpreted as they are. A result stored as a negative Int, such
            // as -1, comes out as 4294967295u.
            return result.toUInt()
        }
        @JvmStatic
        fun parseUnsignedLong(str: String): ULong? {
            d5.SharedHelpers.checkRadix(10)
            val length = str.length
            if (length == 0) {
                return null
            }
            val firstChar = str[0]
            var start = 0
            // As in parseUnsignedInt, the only accepted sign is a leading '+' followed by at least
            // one digit. An empty string gives null.
            if (firstChar < '0') {
                start = 1
                if (length == 1 || firstChar != '+') {
                    return null
                }
            }
            val radix = 10L
            var result = 0L
            var limitBeforeMul = 512409557603043100L
            for (i in start until length) {
                val digit = Character.digit(str[i].code, 10)
                if (digit < 0) {
                    return null
                }
                // Here the raised limit is divideUnsigned(-1L, 10) = 1844674407370955161. A result
                // above it would wrap when multiplied by 10.
                if (java.lang.Long.compareUnsigned(result, limitBeforeMul) > 0) {
                    if (limitBeforeMul != 512409557603043100L) {
                        return null
                    }
                    limitBeforeMul = java.lang.Long.divideUnsigned(-1L, radix)
                    if (java.lang.Long.compareUnsigned(result, limitBeforeMul) > 0) {
                        return null
                    }
                }
                val beforeAdding = result * radix
                // Digits here are 0..9, so masking with 0xffffffff leaves the value as is before
                // it is added.
                result = (digit.toLong() and 0xffffffffL) + beforeAdding
                // Wraparound on the last digit is caught as in the Int version.
                // "18446744073709551616" wraps to 0 and gives null, while "18446744073709551615"
                // gives ULong.MAX_VALUE.
                if (java.lang.Long.compareUnsigned(result, beforeAdding) < 0) {
                    return null
                }
            }
            return result.toULong()
        }
        @JvmStatic
        fun toClampedFloat(value: Double?): Float? = value?.toFloat()?.coerceIn(-1f, 1f)
        @JvmStatic
        fun AdHost(
            adUnitId: LoadState?,
            placement: String?,
            onAdLoaded: () -> Any?,
            onAdFailedToLoad: (Any?) -> Any?,
            onAdFailedToShow: (Any?) -> Any?,
            onAdDismissed: () -> Any?,
            composer: Composer,
            changed: Int,
        ) {
            // Each of the six parameters owns a three-bit slot in dirty: bits 1-2 for adUnitId,
            // bits 4-5 for placement, and so on in steps of three. A slot the caller left at zero
            // is filled here, with 4 (shifted) when the composer sees a new value and 2 when it
            // sees the same one.
            composer.startRestartGroup(1135661821)
            var dirty = changed
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(adUnitId)) 4 else 2) or changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(placement)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAdLoaded)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAdFailedToLoad)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAdFailedToShow)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAdDismissed)) 131072 else 65536)
            }
            // 74898 is 0x12492: bit 0 clear and every one of the six slots holding the "same"
            // pattern. The body is skipped only then, and only if composer.skipping also holds.
            if ((dirty and 0x12493) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // With no ad unit, or with a null or empty placement, nothing is loaded or shown.
                // The restart scope is still registered, so a later recomposition with real values
                // runs the full body.
                if (adUnitId == null || placement == null || placement.length == 0) {
                    composer.endRestartGroup()?.updateScope(AdHostRestart(adUnitId, placement, onAdLoaded, onAdFailedToLoad, onAdFailedToShow, onAdDismissed, changed, 0))
                    return
                }
                // The ad factory is read from the LocalAdFactory composition local of
                // M7.AdFactoryLocals.
                val adManager = composer.consume(M7.AdFactoryLocals.LocalAdFactory) as AdFactory
                val context = composer.consume(LocalContext) as Context
                // LocalContext is cast to Activity, so AdHost must be composed where the context
                // is an Activity itself. Any other Context type throws ClassCastException here.
                val activity = composer.consume(LocalContext) as Activity
                // Only a WeakReference to the activity goes to the load effect. The show effect
                // below receives the activity directly.
                val activityRef = WeakReference(activity)
                // rememberUpdatedState keeps one State whose value is swapped to the newest
                // callbacks on each recomposition. A running load effect therefore calls the
                // latest onAdLoaded and onAdFailedToLoad without being restarted.
                val loadCallbacks = rememberUpdatedState(AdLoadCallbacks(onAdLoaded, onAdFailedToLoad), composer)
                composer.startReplaceGroup(-204222194)
                // The load effect object is rebuilt when the callback state, ad factory, context
                // or activity reference changes. Otherwise the remembered object is reused.
                val loadInvalid = composer.changed(loadCallbacks) or composer.changedInstance(adManager) or composer.changedInstance(context) or composer.changedInstance(activityRef)
                var loadEffect = composer.rememberedValue()
                val empty = Composer.Empty
                if (loadInvalid || loadEffect === empty) {
                    loadEffect = AdLoadEffect(adManager, context, loadCallbacks, activityRef, null)
                    composer.updateRememberedValue(loadEffect)
                }
                composer.endReplaceGroup()
                // Keyed on Unit, the load effect starts once when AdHost enters composition.
                // Recomposition does not restart it, even if a new effect object was remembered
                // above.
                LaunchedEffect(composer, loadEffect as (Any?, Any?) -> Any?, Unit)
                val showCallbacks = rememberUpdatedState(n9.AdShowCallbacks(onAdDismissed, onAdFailedToShow), composer)
                composer.startReplaceGroup(-204204511)
                // (dirty and 0xe) == 4 means adUnitId was reported changed, and (dirty and 0x70)
                // == 32 means placement was.
                val showInvalid = ((dirty and 0xe) == 4) or composer.changedInstance(adManager) or ((dirty and 0x70) == 32) or
                    composer.changedInstance(activity) or composer.changed(showCallbacks)
                var showEffect = composer.rememberedValue()
                if (showInvalid || showEffect === empty) {
                    showEffect = AdShowEffect(adUnitId, adManager, placement, activity, showCallbacks, null)
                    composer.updateRememberedValue(showEffect)
                }
                composer.endReplaceGroup()
                // Keyed on adUnitId, so the show effect is cancelled and relaunched whenever the
                // ad unit changes. A change in placement alone does not relaunch it.
                LaunchedEffect(composer, showEffect as (Any?, Any?) -> Any?, adUnitId)
                val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleOwner
                composer.startReplaceGroup(-204187208)
                // A new lifecycle effect is built only when the ad factory or lifecycle owner
                // instance changes.
                val observerInvalid = composer.changedInstance(adManager) or composer.changedInstance(lifecycleOwner)
                var observerEffect = composer.rememberedValue()
                if (observerInvalid || observerEffect === empty) {
                    observerEffect = C9.AdLifecycleEffect(lifecycleOwner, 3, adManager)
                    composer.updateRememberedValue(observerEffect)
                }
                composer.endReplaceGroup()
                // DisposableEffect keyed on lifecycleOwner disposes the previous effect and runs
                // the new one when the owner changes. It also disposes the effect when AdHost
                // leaves composition.
                DisposableEffect(lifecycleOwner, composer, observerEffect as (Any?) -> Any?)
            }
            // Registering the restart scope lets Compose re-run AdHost alone, with the same
            // arguments, when state it read is invalidated.
            composer.endRestartGroup()?.updateScope(AdHostRestart(adUnitId, placement, onAdLoaded, onAdFailedToLoad, onAdFailedToShow, onAdDismissed, changed, 1))
        }
        @JvmStatic
        fun ModeTabs(
            modes: List<TitleResource>,
            selectedMode: TitleResource,
            onTabChanged: (Any?) -> Any?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-370681126)
            var dirty = changed
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(modes)) 4 else 2) or changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(selectedMode)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTabChanged)) 256 else 128)
            }
            // 0x93 masks bit 0 and the low two bits of each of the three slots. 146 is 0x92, which
            // is 2, 16 and 128 set: every argument reported unchanged and bit 0 clear.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-1596208035)
                // Titles are resolved in list order inside one replace group, so titles[i] always
                // belongs to modes[i].
                val titles = modes.map { stringResource(it.titleRes, composer) }
                composer.endReplaceGroup()
                // indexOf uses equals and gives -1 when selectedMode is not in modes, and that
                // value goes to TabRow unchanged.
                val selectedIndex = modes.indexOf(selectedMode)
                // The tab content lambda is kept with rememberComposableLambda and receives
                // titles, the selected index, modes and onTabChanged.
                TabRow(selectedIndex, null, 0L, 0L, null, null,
                    rememberComposableLambda(-19387838, ModeTabsContent(titles, selectedIndex, modes, onTabChanged), composer), composer, 1572864)
            }
            composer.endRestartGroup()?.updateScope(C9.ModeTabsRestart(modes, selectedMode, onTabChanged, changed, 2))
        }
        @JvmStatic
        fun NavigationEffect(
            key: HomeNavigation?,
            divViewState: NavigateAction?,
            divView: NavigateAction?,
            onNavigationHandled: () -> Any?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-574095679)
            var dirty = changed
            if ((changed and 6) == 0) {
                // When the 0x8 bit of changed is clear, key is compared by equality with
                // composer.changed. When it is set, key is compared by identity with
                // changedInstance.
                val keyChanged = if ((changed and 8) == 0) composer.changed(key) else composer.changedInstance(key)
                dirty = (if (keyChanged) 4 else 2) or changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(divViewState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(divView)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onNavigationHandled)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(592526954)
                // With bit 8 set, the key slot alone is not trusted and composer.changedInstance(key) is asked
                // again.
                val invalid = (((dirty and 0xe) == 4) || ((dirty and 8) != 0 && composer.changedInstance(key))) or
                    ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
                var effect = composer.rememberedValue()
                if (invalid || effect === Composer.Empty) {
                    // The effect object is rebuilt when any of the four inputs changed, for
                    // example a new onNavigationHandled lambda, so it captures current values.
                    effect = NavigationLaunchedEffect(key, divViewState, divView, onNavigationHandled, null)
                    composer.updateRememberedValue(effect)
                }
                composer.endReplaceGroup()
                // Keyed only on key, so the coroutine is cancelled and relaunched when the
                // navigation value changes. Changes to the other three inputs take effect only at
                // the next key change.
                LaunchedEffect(composer, effect as (Any?, Any?) -> Any?, key)
            }
            composer.endRestartGroup()?.updateScope(NavigationEffectRestart(key, divViewState, divView, onNavigationHandled, changed, 1))
        }
        @JvmStatic
        fun SwitchRow(
            isChecked: Boolean,
            modifier: ResolvedTextDirection,
            mode: TextFieldSelectionManager,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1344558920)
            var dirty = changed
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(isChecked)) 4 else 2) or changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(mode)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // checkedBits == 4 means isChecked was reported changed. The drag observer and
                // offset provider are then rebuilt with the new flag.
                val checkedBits = dirty and 0xe
                val observerInvalid = (checkedBits == 4) or composer.changed(mode)
                var cachedObserver = composer.rememberedValue()
                val empty = Composer.Empty
                if (observerInvalid || cachedObserver === empty) {
                    cachedObserver = HandleDragObserver(mode, isChecked)
                    composer.updateRememberedValue(cachedObserver)
                }
                // The same dragObserver instance drives both pointerInput and HandlePointerInput.
                // A rebuilt observer is a new instance, which also forces a new HandlePointerInput
                // below.
                val dragObserver = cachedObserver as TextDragObserver
                val positionInvalid = composer.changedInstance(mode) or (checkedBits == 4)
                var cachedPosition = composer.rememberedValue()
                if (positionInvalid || cachedPosition === empty) {
                    cachedPosition = HandleOffsetProvider(mode, isChecked)
                    composer.updateRememberedValue(cachedPosition)
                }
                val positionProvider = cachedPosition as OffsetProvider
                // TextRange.reversed is true when the selection's start lies after its end, and
                // this flag is passed on as reverseScrolling.
                val reverseScrolling = TextRange.reversed(mode.value.selection)
                val inputInvalid = composer.changedInstance(dragObserver)
                var cachedInput = composer.rememberedValue()
                if (inputInvalid || cachedInput === empty) {
                    cachedInput = HandlePointerInput(dragObserver, null)
                    composer.updateRememberedValue(cachedInput)
                }
                // The provider, isChecked, modifier, reversal flag and a pointerInput modifier go
                // to Wa.l.f. Shifting dirty left by 3 and keeping 0x3f0 moves isChecked and
                // modifier from slots 0-1 into slots 1-2.
                Wa.l.f(positionProvider, isChecked, modifier, reverseScrolling, 0L,
                    pointerInput(Modifier, dragObserver, cachedInput as (Any?, Any?) -> Any?), composer, (dirty shl 3) and 0x3f0)
            }
            composer.endRestartGroup()?.updateScope(L.SwitchRowRestart(isChecked, modifier, mode, changed))
        }
        @JvmStatic
        fun ModeScreen(
            modes: List<TitleResource>,
            selectedMode: TitleResource,
            items: List<*>,
            onTabChanged: (Any?) -> Any?,
            onStartClicked: (Any?) -> Any?,
            onInfoClicked: (Any?) -> Any?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1092159455)
            var dirty = changed
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(modes)) 4 else 2) or changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(selectedMode)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(items)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTabChanged)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onStartClicked)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onInfoClicked)) 131072 else 65536)
            }
            // The body is skipped only when all six slots read 2 and bit 0 is clear, the same
            // 0x12492 pattern AdHost checks.
            if ((dirty and 0x12493) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Column layout node
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKey = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = materializeModifier(composer, Modifier)
                val constructor = ComposeUiNode.Constructor
                // startReusableNode opens the column's layout node. A new node is created while
                // inserting and the existing one is reused on recomposition, and endNode closes it
                // after both children.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Measure policy, composition locals and modifier are written through Updater.set,
                // which applies a value only while inserting or when it differs from what the node
                // holds.
                Updater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only while inserting or when the remembered
                // hash differs, which avoids a redundant apply on every pass.
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    Updater.set(compositeKey, composer, compositeKey, setCompositeKey)
                }
                Updater.set(composer, ComposeUiNode.SetModifier, materialized)
                // Child slots are remapped. (dirty and 0x7e) keeps modes and selectedMode in slots
                // 0-1, and shifting right by 3 moves onTabChanged from ModeScreen slot 3 (0x1c00)
                // to ModeTabs slot 2 (0x380).
                ModeTabs(modes, selectedMode, onTabChanged, composer, (dirty and 0x7e) or ((dirty shr 3) and 0x380))
                val padding = 16f
                // The list gets 16 of padding on every side and 8 of spacing between items, with
                // items aligned to the top.
                val contentPadding = PaddingValues(padding, padding, padding, padding)
                val arrangement = Arrangement.SpacedAligned(8f, true, Alignment.Top)
                composer.startReplaceGroup(975910113)
                // The list content lambda is rebuilt when onInfoClicked's slot reads 131072 (4 in
                // slot 5), when onStartClicked's reads 16384 (4 in slot 4), or when items is a new
                // instance.
                val contentInvalid = ((dirty and 0x70000) == 131072) or (composer.changedInstance(items) or ((dirty and 0xe000) == 16384))
                var content = composer.rememberedValue()
                if (contentInvalid || content === Composer.Empty) {
                    content = ListBuilderLambda(items, onStartClicked, onInfoClicked, 1)
                    composer.updateRememberedValue(content)
                }
                composer.endReplaceGroup()
                LazyColumn(null, null, contentPadding, false, arrangement, null, null, false, content as (Any?) -> Any?, composer, 24960, 235)
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope(ModeScreenRestart(modes, selectedMode, items, onTabChanged, onStartClicked, onInfoClicked, changed))
        }
        @JvmStatic
        fun MainScreen(
            viewModel: HomeViewModel?,
            snackbarHostState: SnackbarHostState,
            divViewState: NavigateAction?,
            divView: NavigateAction?,
            urlLauncher: UrlIntentLauncher?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1375846576)
            var dirty = changed
            if ((changed and 6) == 0) {
                // viewModel is never compared, because its slot is forced to 2 (unchanged). A new
                // viewModel argument alone therefore never forces this body to run.
                dirty = changed or 2
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(snackbarHostState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(divViewState)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(divView)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(urlLauncher)) 16384 else 8192)
            }
            val model: HomeViewModel?
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
                // On a skip the incoming viewModel is kept, so the restart scope gets it back.
                model = viewModel
            } else {
                composer.startDefaults()
                val stateDirty: Int
                val resolved: HomeViewModel?
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    stateDirty = dirty and 0xe.inv()
                    resolved = viewModel
                } else {
                    // Default view model from the current ViewModelStoreOwner
                    composer.startReplaceableGroup(1890788296)
                    val storeOwner = LocalViewModelStoreOwner.getCurrent(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = d5.SharedHelpers.defaultViewModelFactory(storeOwner, composer)
                    composer.startReplaceableGroup(1729797275)
                    // Owners that supply default creation extras pass them on to viewModel, and
                    // all others get CreationExtras.Empty.
                    val extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.getDefaultViewModelCreationExtras() else CreationExtras.Empty
                    // viewModel returns the instance already held in the owner's ViewModelStore
                    // when one exists, so recompositions and configuration changes keep the same
                    // HomeViewModel.
                    val created = viewModel(HomeViewModel::class.java, storeOwner, factory, extras, composer)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    resolved = created as HomeViewModel
                    stateDirty = dirty and 0xe.inv()
                }
                model = resolved
                composer.endDefaults()
                // collectAsState subscribes to resolved.uiState and recomposes this function on
                // each emission. The current value is cast to HomeUiState.
                val uiState = collectAsState(resolved!!.uiState, composer).value as HomeUiState
                val empty = Composer.Empty
                composer.startReplaceGroup(1705805648)
                // All seventeen callbacks follow one pattern. Each sits in its own replace group,
                // is keyed only on the resolved view-model instance and is built once per
                // instance, so MainContent sees identical lambdas across recompositions and can
                // skip.
                val startInvalid = composer.changedInstance(resolved)
                var startCached = composer.rememberedValue()
                if (startInvalid || startCached === empty) {
                    // Instances differ only in the integer passed with the view model.
                    // HomeArgCallback, cast to a one-argument lambda, uses 0 to 7 once each, and
                    // HomeCallback, cast to a no-argument lambda, uses 0 to 8 once each.
                    startCached = D9.HomeArgCallback(resolved, 4)
                    composer.updateRememberedValue(startCached)
                }
                val onStartClicked = startCached as (Any?) -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705808687)
                val infoInvalid = composer.changedInstance(resolved)
                var infoCached = composer.rememberedValue()
                if (infoInvalid || infoCached === empty) {
                    infoCached = D9.HomeArgCallback(resolved, 0)
                    composer.updateRememberedValue(infoCached)
                }
                val onInfoClicked = infoCached as (Any?) -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705811663)
                val tabInvalid = composer.changedInstance(resolved)
                var tabCached = composer.rememberedValue()
                if (tabInvalid || tabCached === empty) {
                    tabCached = D9.HomeArgCallback(resolved, 1)
                    composer.updateRememberedValue(tabCached)
                }
                val onTabChanged = tabCached as (Any?) -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705814865)
                val errorInvalid = composer.changedInstance(resolved)
                var errorCached = composer.rememberedValue()
                if (errorInvalid || errorCached === empty) {
                    errorCached = HomeCallback(resolved, 0)
                    composer.updateRememberedValue(errorCached)
                }
                val onErrorDismissState = errorCached as () -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705818291)
                val infoDismissInvalid = composer.changedInstance(resolved)
                var infoDismissCached = composer.rememberedValue()
                if (infoDismissInvalid || infoDismissCached === empty) {
                    infoDismissCached = HomeCallback(resolved, 1)
                    composer.updateRememberedValue(infoDismissCached)
                }
                val onInfoDialogDismissState = infoDismissCached as () -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705821918)
                val resetPositiveInvalid = composer.changedInstance(resolved)
                var resetPositiveCached = composer.rememberedValue()
                if (resetPositiveInvalid || resetPositiveCached === empty) {
                    resetPositiveCached = D9.HomeArgCallback(resolved, 2)
                    composer.updateRememberedValue(resetPositiveCached)
                }
                val onPositiveResetDialogClicked = resetPositiveCached as (Any?) -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705825780)
                val resetDismissInvalid = composer.changedInstance(resolved)
                var resetDismissCached = composer.rememberedValue()
                if (resetDismissInvalid || resetDismissCached === empty) {
                    resetDismissCached = HomeCallback(resolved, 2)
                    composer.updateRememberedValue(resetDismissCached)
                }
                val onResetDialogDismissState = resetDismissCached as () -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705843953)
                val navigationInvalid = composer.changedInstance(resolved)
                var navigationCached = composer.rememberedValue()
                if (navigationInvalid || navigationCached === empty) {
                    navigationCached = HomeCallback(resolved, 3)
                    composer.updateRememberedValue(navigationCached)
                }
                val onNavigationHandled = navigationCached as () -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705847151)
                val telegramInvalid = composer.changedInstance(resolved)
                var telegramCached = composer.rememberedValue()
                if (telegramInvalid || telegramCached === empty) {
                    telegramCached = HomeCallback(resolved, 4)
                    composer.updateRememberedValue(telegramCached)
                }
                val onTelegramHandled = telegramCached as () -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705829471)
                val rewardPositiveInvalid = composer.changedInstance(resolved)
                var rewardPositiveCached = composer.rememberedValue()
                if (rewardPositiveInvalid || rewardPositiveCached === empty) {
                    rewardPositiveCached = D9.HomeArgCallback(resolved, 3)
                    composer.updateRememberedValue(rewardPositiveCached)
                }
                val onPositiveRewardDialogClicked = rewardPositiveCached as (Any?) -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705833499)
                val rewardNegativeInvalid = composer.changedInstance(resolved)
                var rewardNegativeCached = composer.rememberedValue()
                if (rewardNegativeInvalid || rewardNegativeCached === empty) {
                    rewardNegativeCached = HomeCallback(resolved, 5)
                    composer.updateRememberedValue(rewardNegativeCached)
                }
                val onNegativeRewardDialogClicked = rewardNegativeCached as () -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705837307)
                val rewardDismissInvalid = composer.changedInstance(resolved)
                var rewardDismissCached = composer.rememberedValue()
                if (rewardDismissInvalid || rewardDismissCached === empty) {
                    rewardDismissCached = HomeCallback(resolved, 6)
                    composer.updateRememberedValue(rewardDismissCached)
                }
                val onRewardDialogDismissState = rewardDismissCached as () -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705854830)
                val adLoadedInvalid = composer.changedInstance(resolved)
                var adLoadedCached = composer.rememberedValue()
                if (adLoadedInvalid || adLoadedCached === empty) {
                    adLoadedCached = HomeCallback(resolved, 7)
                    composer.updateRememberedValue(adLoadedCached)
                }
                val onRewardAdLoaded = adLoadedCached as () -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705858104)
                val adFailedLoadInvalid = composer.changedInstance(resolved)
                var adFailedLoadCached = composer.rememberedValue()
                if (adFailedLoadInvalid || adFailedLoadCached === empty) {
                    adFailedLoadCached = D9.HomeArgCallback(resolved, 5)
                    composer.updateRememberedValue(adFailedLoadCached)
                }
                val onRewardAdFailedToLoad = adFailedLoadCached as (Any?) -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705851696)
                val rewardInvalid = composer.changedInstance(resolved)
                var rewardCached = composer.rememberedValue()
                if (rewardInvalid || rewardCached === empty) {
                    rewardCached = D9.HomeArgCallback(resolved, 6)
                    composer.updateRememberedValue(rewardCached)
                }
                val onReward = rewardCached as (Any?) -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705861582)
                val adDismissedInvalid = composer.changedInstance(resolved)
                var adDismissedCached = composer.rememberedValue()
                if (adDismissedInvalid || adDismissedCached === empty) {
                    adDismissedCached = HomeCallback(resolved, 8)
                    composer.updateRememberedValue(adDismissedCached)
                }
                val onRewardAdDismissed = adDismissedCached as () -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(1705864856)
                val adFailedShowInvalid = composer.changedInstance(resolved)
                var adFailedShowCached = composer.rememberedValue()
                if (adFailedShowInvalid || adFailedShowCached === empty) {
                    adFailedShowCached = D9.HomeArgCallback(resolved, 7)
                    composer.updateRememberedValue(adFailedShowCached)
                }
                val onRewardAdFailedToShow = adFailedShowCached as (Any?) -> Any?
                composer.endReplaceGroup()
                // Slots are remapped into MainContent's three words. (stateDirty and 0x70) keeps
                // snackbarHostState in slot 1, and a left shift of 21 moves divViewState from
                // 0x380 to 0x70000000, slot 9. In the second word, a right shift of 9 moves
                // divView from 0x1c00 to 0xe, and a right shift of 3 moves urlLauncher from 0xe000
                // to 0x1c00. uiState and the callbacks get 0, so MainContent compares them itself.
                MainContent(
                    uiState, snackbarHostState, onStartClicked, onInfoClicked, onTabChanged, onErrorDismissState,
                    onInfoDialogDismissState, onPositiveResetDialogClicked, onResetDialogDismissState, divViewState,
                    divView, onNavigationHandled, onTelegramHandled, urlLauncher, onPositiveRewardDialogClicked,
                    onNegativeRewardDialogClicked, onRewardDialogDismissState, onRewardAdLoaded, onRewardAdFailedToLoad,
                    onReward, onRewardAdDismissed, onRewardAdFailedToShow, composer,
                    (stateDirty and 0x70) or ((stateDirty shl 21) and 0x70000000),
                    ((stateDirty shr 9) and 0xe) or ((stateDirty shr 3) and 0x1c00),
                    0
                )
            }
            // The restart scope receives model, which is the caller's viewModel after a skip and
            // the resolved one otherwise.
            composer.endRestartGroup()?.updateScope(C9.MainScreenRestart(model, snackbarHostState, divViewState, divView, urlLauncher, changed, 2))
        }
        @JvmStatic
        fun MainContent(
            uiState: HomeUiState,
            snackbarHostState: SnackbarHostState,
            onStartClicked: (Any?) -> Any?,
            onInfoClicked: (Any?) -> Any?,
            onTabChanged: (Any?) -> Any?,
            onErrorDismissState: () -> Any?,
            onInfoDialogDismissState: () -> Any?,
            onPositiveResetDialogClicked: (Any?) -> Any?,
            onResetDialogDismissState: () -> Any?,
            divViewState: NavigateAction?,
            divView: NavigateAction?,
            onNavigationHandled: () -> Any?,
            onTelegramHandled: () -> Any?,
            urlLauncher: UrlIntentLauncher?,
            onPositiveRewardDialogClicked: (Any?) -> Any?,
            onNegativeRewardDialogClicked: () -> Any?,
            onRewardDialogDismissState: () -> Any?,
            onRewardAdLoaded: () -> Any?,
            onRewardAdFailedToLoad: (Any?) -> Any?,
            onReward: (Any?) -> Any?,
            onRewardAdDismissed: () -> Any?,
            onRewardAdFailedToShow: (Any?) -> Any?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            changed2: Int,
        ) {
            // Twenty-two parameters need three words of change bits. Ten three-bit slots fit in
            // bits 1-30 of changed and of changed1, and the last two callbacks use changed2.
            composer.startRestartGroup(2116444737)
            var dirty = changed
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changedInstance(uiState)) 4 else 2)
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(snackbarHostState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onStartClicked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onInfoClicked)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTabChanged)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onErrorDismissState)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onInfoDialogDismissState)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPositiveResetDialogClicked)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onResetDialogDismissState)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(divViewState)) 536870912 else 268435456)
            }
            var dirty1 = changed1
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.changedInstance(divView)) 4 else 2)
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onNavigationHandled)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onTelegramHandled)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(urlLauncher)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onPositiveRewardDialogClicked)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onNegativeRewardDialogClicked)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onRewardDialogDismissState)) 1048576 else 524288)
            }
            if ((changed1 and 0xc00000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onRewardAdLoaded)) 8388608 else 4194304)
            }
            if ((changed1 and 0x6000000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onRewardAdFailedToLoad)) 67108864 else 33554432)
            }
            if ((changed1 and 0x30000000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onReward)) 536870912 else 268435456)
            }
            var dirty2 = changed2
            if ((changed2 and 6) == 0) {
                dirty2 = changed2 or (if (composer.changedInstance(onRewardAdDismissed)) 4 else 2)
            }
            if ((changed2 and 0x30) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(onRewardAdFailedToShow)) 32 else 16)
            }
            // 0x12492493 masks bit 0 and ten slots, and 306783378 is 0x12492492, meaning all ten
            // slots report unchanged. changed2 holds two slots, so 0x13 and 18 (0x12) apply there.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 &&
                (dirty2 and 0x13) == 18 && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // The message is resolved on every pass, and a changed string also rebuilds the
                // effect below.
                val errorMessage = stringResource(R.string.error_message, composer)
                // The effect is keyed on showErrorToast, so it relaunches each time that value
                // changes rather than on every new uiState.
                val errorKey = uiState.showErrorToast
                composer.startReplaceGroup(920738857)
                val snackbarBits = dirty and 0x70
                val errorDismissBits = dirty and 0x70000
                // snackbarBits == 32 means snackbarHostState's slot reported changed, and
                // errorDismissBits == 131072 means onErrorDismissState's slot did.
                val errorInvalid = composer.changedInstance(uiState) or (snackbarBits == 32) or composer.changed(errorMessage) or
                    (errorDismissBits == 131072)
                var errorEffect = composer.rememberedValue()
                val empty = Composer.Empty
                if (errorInvalid || errorEffect === empty) {
                    errorEffect = ErrorSnackbarEffect(uiState, snackbarHostState, errorMessage, onErrorDismissState, null)
                    composer.updateRememberedValue(errorEffect)
                }
                composer.endReplaceGroup()
                LaunchedEffect(composer, errorEffect as (Any?, Any?) -> Any?, errorKey)
                val secondMessage = stringResource(R.string.error_second_message, composer)
                // The ad-unavailable snackbar follows the same pattern but is keyed on
                // showAdUnavailable and uses the second message. Both effects call the same
                // onErrorDismissState.
                val secondKey = uiState.showAdUnavailable
                composer.startReplaceGroup(920748473)
                val secondInvalid = composer.changedInstance(uiState) or (snackbarBits == 32) or composer.changed(secondMessage) or
                    (errorDismissBits == 131072)
                var secondEffect = composer.rememberedValue()
                if (secondInvalid || secondEffect === empty) {
                    secondEffect = AdUnavailableSnackbarEffect(uiState, snackbarHostState, secondMessage, onErrorDismissState, null)
                    composer.updateRememberedValue(secondEffect)
                }
                composer.endReplaceGroup()
                LaunchedEffect(composer, secondEffect as (Any?, Any?) -> Any?, secondKey)
                composer.startReplaceGroup(920754317)
                val infoDialog = uiState.message
                // Each dialog appears only while its uiState field is non-null. Each also sits in
                // its own replace group, so showing or hiding one does not shift the slots of
                // later calls.
                if (infoDialog != null) {
                    // The changed value moves onStartClicked from slot 2 (0x380) to slot 1 (0x70)
                    // with a right shift of 3. It moves onInfoDialogDismissState from slot 6
                    // (0x380000) to slot 2 (0x380) with a right shift of 12.
                    D9.HomeDialogs.InfoDialog(infoDialog, onStartClicked, onInfoDialogDismissState, composer,
                        ((dirty shr 3) and 0x70) or ((dirty shr 12) and 0x380))
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(920764627)
                val platformInfo = uiState.adUnitId
                // No placement is looked up while adUnitId is null, and RewardedAdHost then
                // receives a null placement.
                val placement = if (platformInfo == null) null else s9.AdPlacements.placementFor(platformInfo, composer)
                composer.endReplaceGroup()
                val shiftedDirty2 = dirty2 shl 15
                // Shifting dirty1 right by 15 and keeping 0xff80 maps slots 7-9 (onRewardAdLoaded,
                // onRewardAdFailedToLoad, onReward) to slots 2-4. Shifting dirty2 left by 15 maps
                // its slots 0-1 to slots 5-6.
                d5.ComposeHelpers.RewardedAdHost(uiState.adState, placement, onRewardAdLoaded, onRewardAdFailedToLoad, onReward, onRewardAdDismissed,
                    onRewardAdFailedToShow, composer,
                    ((dirty1 shr 15) and 0xff80) or (shiftedDirty2 and 0x70000) or (shiftedDirty2 and 0x380000))
                composer.startReplaceGroup(920772550)
                val rewardDialog = uiState.dialog
                if (rewardDialog != null) {
                    // Shifting dirty1 right by 9 with mask 0x1ff0 moves slots 4-6, the three
                    // reward-dialog callbacks, into RewardDialog's slots 1-3.
                    D9.HomeDialogs.RewardDialog(rewardDialog, onPositiveRewardDialogClicked, onNegativeRewardDialogClicked,
                        onRewardDialogDismissState, composer, (dirty1 shr 9) and 0x1ff0)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(920783790)
                val resetDialog = uiState.completedModel
                if (resetDialog != null) {
                    // Shifting dirty right by 18 with mask 0x3f0 moves slots 7-8
                    // (onPositiveResetDialogClicked, onResetDialogDismissState) into ResetDialog's
                    // slots 1-2.
                    D9.HomeDialogs.ResetDialog(resetDialog, onPositiveResetDialogClicked, onResetDialogDismissState, composer,
                        (dirty shr 18) and 0x3f0)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(920793604)
                // The link effect is rebuilt when uiState is a new instance, when urlLauncher's
                // slot (0x1c00) reads changed, or when onTelegramHandled's slot (0x380) does.
                val telegramInvalid = composer.changedInstance(uiState) or ((dirty1 and 0x1c00) == 2048) or ((dirty1 and 0x380) == 256)
                var telegramEffect = composer.rememberedValue()
                if (telegramInvalid || telegramEffect === empty) {
                    telegramEffect = TelegramLinkEffect(uiState, urlLauncher, onTelegramHandled, null)
                    composer.updateRememberedValue(telegramEffect)
                }
                composer.endReplaceGroup()
                // Keyed on uiState.infoText, so the link effect relaunches only when that text
                // changes.
                LaunchedEffect(composer, telegramEffect as (Any?, Any?) -> Any?, uiState.infoText)
                // Column layout node
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKey = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = materializeModifier(composer, Modifier)
                val constructor = ComposeUiNode.Constructor
                // The column is built by hand the same way as in ModeScreen. A title, one content
                // branch and NavigationEffect are its children until endNode.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    Updater.set(compositeKey, composer, compositeKey, setCompositeKey)
                }
                Updater.set(composer, ComposeUiNode.SetModifier, materialized)
                // changed is 0 here, so the title composable compares the resolved home_title
                // string itself.
                I9.TopBar.Title(stringResource(R.string.home_title, composer), composer, 0)
                // isLoading takes priority over isError. ModeScreen appears only when both are false.
                if (uiState.isLoading) {
                    // Each branch has its own group key, so switching between loading, error and
                    // the mode list replaces the whole branch instead of reusing its slots.
                    composer.startReplaceGroup(346020585)
                    C_2.b(null, null, composer, 0, 3)
                    composer.endReplaceGroup()
                } else if (uiState.isError) {
                    composer.startReplaceGroup(346102921)
                    x_2.b(null, false, null, composer, 0, 7)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(346181754)
                    val shiftedDirty = dirty shl 6
                    // categories, selectedTitle and extraIcons get slots 0-2 left at 0, so
                    // ModeScreen compares them itself. A right shift of 3 moves onTabChanged from
                    // slot 4 (0xe000) to slot 3 (0x1c00), and a left shift of 6 moves
                    // onStartClicked and onInfoClicked from slots 2-3 to slots 4-5.
                    ModeScreen(uiState.categories, uiState.selectedTitle, uiState.extraIcons, onTabChanged, onStartClicked, onInfoClicked, composer,
                        ((dirty shr 3) and 0x1c00) or (shiftedDirty and 0xe000) or (shiftedDirty and 0x70000))
                    composer.endReplaceGroup()
                }
                val shiftedDirty1 = dirty1 shl 6
                // A right shift of 24 moves divViewState from slot 9 (0x70000000) to slot 1. A
                // left shift of 6 moves divView and onNavigationHandled from dirty1 slots 0-1 to
                // slots 2-3, and key's slot stays 0.
                val navigationChanged = ((dirty shr 24) and 0x70) or (shiftedDirty1 and 0x380) or (shiftedDirty1 and 0x1c00)
                // NavigationEffect runs after the content branch whichever branch is shown, so
                // navigation is handled even while loading or showing an error.
                NavigationEffect(uiState.navigation, divViewState, divView, onNavigationHandled, composer, navigationChanged)
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope(D9.MainContentRestart(
                uiState, snackbarHostState, onStartClicked, onInfoClicked, onTabChanged,
                onErrorDismissState, onInfoDialogDismissState, onPositiveResetDialogClicked,
                onResetDialogDismissState, divViewState, divView, onNavigationHandled, onTelegramHandled, urlLauncher,
                onPositiveRewardDialogClicked, onNegativeRewardDialogClicked, onRewardDialogDismissState,
                onRewardAdLoaded, onRewardAdFailedToLoad, onReward, onRewardAdDismissed, onRewardAdFailedToShow,
                changed, changed1, changed2
            ))
        }
        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            // This is Euclidean distance, so (0, 0) to (3, 4) gives 5. The order of the points
            // does not matter because the differences are squared.
            return sqrt((x1 - x2).pow(2) + (y1 - y2).pow(2))
        }
        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            val extractedText = ExtractedText()
            // The full text is sent, starting at offset 0.
            val content = value.annotatedString.text
            extractedText.text = content
            extractedText.startOffset = 0
            extractedText.partialEndOffset = content.length
            // A partialStartOffset of -1 reports the content as the whole text rather than a
            // changed sub-range.
            extractedText.partialStartOffset = -1
            val selection = value.selection
            // The selection is copied as it is, so a reversed selection keeps its start after its
            // end.
            extractedText.selectionStart = TextRange.start(selection)
            extractedText.selectionEnd = TextRange.end(selection)
            // FLAG_SINGLE_LINE is set only when the text has no newline, so "a\nb" reports flags
            // 0.
            extractedText.flags = if ('\n' !in value.annotatedString.text) ExtractedText.FLAG_SINGLE_LINE else 0
            return extractedText
        }
        @JvmStatic
        fun toDivShape(animation: DivAnimation, isRtl: Boolean, resolver: ExpressionResolver): OutlineAwareVisibility? {
            // Ordinal 1 builds VerticalTranslation, ordinal 2 builds Scale, ordinal 5 returns null, and
            // every other ordinal builds Fade.
            val ordinal = (animation.name.evaluate(resolver) as DivAnimation.Name).ordinal
            val start = animation.startValue
            val end = animation.endValue
            var result: OutlineAwareVisibility? = null
            if (ordinal == 1) {
                // For vertical translation, isRtl swaps which expression feeds each end; otherwise
                // start supplies the first value and end the second. Values are clamped to [-1, 1]
                // and default to -1 and 0. Start 2.0 with end -0.5 gives VerticalTranslation(1.0,
                // -0.5).
                val first: Float? = if (isRtl) {
                    if (end != null) toClampedFloat((end.evaluate(resolver) as Number).toDouble()) else null
                } else if (start != null) {
                    toClampedFloat((start.evaluate(resolver) as Number).toDouble())
                } else {
                    null
                }
                val second: Float? = if (isRtl) {
                    toClampedFloat(if (start != null) start.evaluate(resolver) as Double? else null)
                } else {
                    toClampedFloat(if (end != null) end.evaluate(resolver) as Double? else null)
                }
                result = VerticalTranslation(first ?: -1.0f, second ?: 0.0f)
            } else if (ordinal == 2) {
                var scale: Float? = null
                // As for translation, isRtl takes the value from end instead of start.
                val value = if (isRtl) end?.evaluate(resolver) as Double? else start?.evaluate(resolver) as Double?
                if (value != null) {
                    scale = value.toFloat().coerceAtLeast(0.0f)
                }
                // Negative scales become 0, an absent value gives 1, and the pivot stays at (0.5,
                // 0.5). Start 0.8 yields Scale(0.8, 0.5, 0.5).
                result = Scale(scale ?: 1.0f, 0.5f, 0.5f)
            } else if (ordinal != 5) {
                var fraction: Float? = null
                val value = if (isRtl) end?.evaluate(resolver) as Double? else start?.evaluate(resolver) as Double?
                if (value != null) {
                    // The fraction is clamped to [0, 1], defaults to 1, and gets MODE_OUT for LTR and
                    // MODE_IN for RTL.
                    fraction = value.toFloat().coerceIn(0.0f, 1.0f)
                }
                // Start 1.4 with isRtl false gives Fade(1.0) in MODE_OUT.
                val fade = Fade(fraction ?: 1.0f)
                fade.mode = if (!isRtl) Visibility.MODE_OUT else Visibility.MODE_IN
                result = fade
            }
            return result
        }
        @JvmStatic
        suspend fun awaitLifecycleStarted(lifecycle: Lifecycle) {
            // A lifecycle that is STARTED or RESUMED returns at once without registering anything.
            if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                return
            }
            // observer is held outside the suspending block so the finally clause can reach it. It
            // stays null if the block never created one.
            var observer: AwaitStartedObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = AwaitStartedObserver(continuation)
                    observer = startObserver
                    // The continuation is handed to the observer, which the suspension relies on
                    // to resume it.
                    lifecycle.addObserver(startObserver)
                }
            } finally {
                // The observer is removed whether the wait ends normally, by cancellation or by an
                // exception, so a cancelled caller leaves nothing attached to the lifecycle.
                val added = observer
                if (added != null) {
                    lifecycle.removeObserver(added)
                }
            }
        }
        @JvmStatic
        fun isDownloadLink(uri: Uri?, divViewFacade: DivViewFacade): Boolean {
            // True only for authority "download" with a url query parameter and a Div2View facade.
            if (uri != null && "download" == uri.authority) {
                if (uri.getQueryParameter("url") == null || divViewFacade !is Div2View) {
                    return false
                }
                return true
            }
            return false
        }
        @JvmStatic
        fun checkBounds(startIndex: Int, endIndex: Int, sourceSize: Int) {
            // Range errors are tested before order. (-1, 3, 5) and (6, 7, 5) throw
            // IndexOutOfBoundsException, (3, 2, 5) throws IllegalArgumentException, and an empty
            // range such as (5, 5, 5) passes.
            if (startIndex < 0 || endIndex > sourceSize) {
                throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $sourceSize")
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
            }
        }
        @JvmStatic
        fun checkHeaderName(name: String) {
            // An empty name fails first. Every char must then be visible ASCII, so a space, tab,
            // DEL or any non-ASCII char fails: "Content Type" reports 0x20 at index 7.
            require(name.isNotEmpty()) { "name is empty" }
            for (i in name.indices) {
                val c = name[i]
                require(c in '\u0021'..'\u007e') {
                    // The message is built lazily, only when the check fails.
                    format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                }
            }
        }
        @JvmStatic
        fun checkFromToRange(fromIndex: Int, toIndex: Int, size: Int) {
            // The rules match checkBounds with from/to naming. (0, 0, 0) passes, so an empty range
            // over an empty source is allowed.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }
        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            // Unlike names, values may be empty and may contain tab and space. A newline or "é"
            // fails, and the message gives that char's code and index.
            for (i in value.indices) {
                val c = value[i]
                require(c == '\t' || c in '\u0020'..'\u007e') {
                    val summary = format("Unexpected char %#04x at %d in %s value", c.code, i, name)
                    // The value itself is left out of the message when isSensitiveHeader(name) holds.
                    val suffix = if (isSensitiveHeader(name)) "" else ": $value"
                    "$summary$suffix"
                }
            }
        }
        @JvmStatic
        fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            return when {
                // The identity check covers two nulls and the same instance. After that null sorts
                // first, so compareNullable(null, x) is -1 and compareNullable(x, null) is 1.
                a === b -> 0
                a == null -> -1
                b == null -> 1
                else -> a.compareTo(b)
            }
        }
        /**
         * Returns one cached instance per value. Strings are wrapped with StringConstantExpression
         * and everything else with ConstantExpression.
         */
        @JvmStatic
        fun wrapValue(value: Any): Expression {
            return Expression.pool
                .getOrPut(value) { when (value) {
                    is String -> Expression.StringConstantExpression(value)
                    else -> Expression.ConstantExpression(value)
                }} as Expression
        }
        @JvmStatic
        fun createRadialGradient(
            radius: Radius,
            centerX: Center,
            centerY: Center,
            colors: IntArray,
            width: Int,
            height: Int
        ): RadialGradient {
            // Center.Fixed is used as an absolute coordinate, and Center.Relative is scaled by the
            // size. For example, 0.5 with width 200 gives 100.
            val cX = when (centerX) {
                is Center.Fixed -> centerX.value
                is Center.Relative -> centerX.value * width
                else -> throw NoWhenBranchMatchedException()
            }
            val cY = when (centerY) {
                is Center.Fixed -> centerY.value
                is Center.Relative -> centerY.value * height
                else -> throw NoWhenBranchMatchedException()
            }

            val w = width.toFloat()
            val h = height.toFloat()
            // Both distance sets are lazy, so only the set the radius type needs is computed, and
            // a Fixed radius computes neither.
            val primaryDistances = lazy(f7.g_2(w, h, cX, cY, 0))
            val secondaryDistances = lazy(f7.g_2(w, h, cX, cY, 1))
            val radiusPx = when (radius) {
                is Radius.Fixed -> radius.value
                is Radius.Relative -> {
                    // Radius type ordinals 0 and 1 take the minimum and maximum of the first set,
                    // and ordinals 2 and 3 those of the second.
                    when (radius.type.ordinal) {
                        0 -> (primaryDistances.value as Array<Float>).minOrNull()!!
                        1 -> (primaryDistances.value as Array<Float>).maxOrNull()!!
                        2 -> (secondaryDistances.value as Array<Float>).minOrNull()!!
                        3 -> (secondaryDistances.value as Array<Float>).maxOrNull()!!
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // RadialGradient rejects a radius of 0 or below, so a zero or negative result is
            // raised to 0.01.
            val finalRadius = if (radiusPx > 0f) radiusPx else 0.01f

            // Null positions spread the colors evenly from the centre to the radius, and CLAMP
            // repeats the edge color beyond it.
            return RadialGradient(
                cX,
                cY,
                finalRadius,
                colors,
                null,
                Shader.TileMode.CLAMP
            )
        }
        @JvmStatic
        fun sortByDependencies(nodes: ArrayList<*>) {
            // Maps each provided interface to the nodes that provide it.
            val edges = HashMap<CycleDetector.Dep, MutableSet<CycleDetector.ComponentNode>>(nodes.size)
            for (item in nodes) {
                val component = item as Component
                // Each component gets one ComponentNode, which is shared by every interface it
                // provides.
                val node = CycleDetector.ComponentNode(component)
                for (provided in component.providedInterfaces) {
                    val isValue = component.type == 0
                    // Plain providers (type == 0) and set contributors are keyed separately, so one
                    // interface can have both kinds without clashing.
                    val key = CycleDetector.Dep(provided, !isValue)
                    if (!edges.containsKey(key)) {
                        edges[key] = HashSet()
                    }
                    val providers = edges[key]!!
                    // Only plain providers are exclusive. A second value provider for one
                    // interface throws, while any number of set contributors may share a key.
                    if (!providers.isEmpty() && isValue) {
                        throw IllegalArgumentException(
                            "Multiple components provide " + provided + "."
                        )
                    }
                    providers.add(node)
                }
            }

            for (providers in edges.values) {
                for (node in providers) {
                    for (dependency in node.component.dependencies) {
                        // Only dependencies with injection == 0 create edges. Others never delay
                        // ordering. A type of 2 means the set entry is looked up.
                        if (dependency.injection == 0) {
                            val isSet = dependency.type == 2
                            // A dependency on an interface that no component provides adds no edge
                            // and is skipped.
                            val dependencyNodes = edges[CycleDetector.Dep(dependency.anInterface, isSet)] ?: continue
                            for (dest in dependencyNodes) {
                                // dependencies holds what this node depends on, and dependents holds
                                // the nodes that depend on it. Removal below empties dependents as
                                // they are processed.
                                node.dependencies.add(dest)
                                dest.dependents.add(node)
                            }
                        }
                    }
                }
            }

            // allNodes merges every provider set, so a component that provides several interfaces
            // appears once.
            val allNodes = HashSet<CycleDetector.ComponentNode>()
            for (aSet in edges.values) {
                allNodes.addAll(aSet)
            }
            // Nodes that no other node depends on.
            val nodesNoIncomingEdges = HashSet<CycleDetector.ComponentNode>()
            for (node in allNodes) {
                if (node.dependents.isEmpty()) {
                    nodesNoIncomingEdges.add(node)
                }
            }

            var i = 0
            while (!nodesNoIncomingEdges.isEmpty()) {
                // Nodes are taken in HashSet iteration order. The method only checks that an order
                // exists and leaves nodes as it was.
                val node = nodesNoIncomingEdges.iterator().next()
                nodesNoIncomingEdges.remove(node)
                i++

                for (edgedNode in node.dependencies) {
                    // Removing node from each dependency's dependents may leave that dependency
                    // with none, which makes it next in line. With A depending on B, A starts with
                    // no dependents, its removal empties B's dependents, and i reaches 2.
                    edgedNode.dependents.remove(node)
                    if (edgedNode.dependents.isEmpty()) {
                        nodesNoIncomingEdges.add(edgedNode)
                    }
                }
            }

            if (i == nodes.size) {
                // Topological order exists iff no cycle.
                return
            }
            // Only nodes still holding both dependents and dependencies are reported. If A and B
            // depend on each other, neither ever lacks dependents, i stays 0, and both components
            // appear in the message.
            val unsortableNodes = ArrayList<Any?>()
            for (node in allNodes) {
                if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                    unsortableNodes.add(node.component)
                }
            }

            throw DependencyCycleException(
                "Dependency cycle detected: " + Arrays.toString(unsortableNodes.toArray())
            )
        }
        // ── Binary search helpers ───────────────────────────────────────────────

        //Returns the segment index that contains [charOffset]. Relies on the fact, that the segments are sorted.
        @JvmStatic
        fun findSegmentIndex(charOffset: Int, segs: ArrayList<ParagraphInfo>): Int {
            return segs.binarySearch { seg ->
                when {
                    // Segments are half-open [startIndex, endIndex). With [0, 5) and [5, 12),
                    // offset 5 gives 1, and offset 12 gives -3, binarySearch's encoding of
                    // insertion point 2.
                    seg.startIndex > charOffset -> 1
                    seg.endIndex <= charOffset -> -1
                    else -> 0
                }
            }
        }

        //Returns the span index for a character offset, uses binarySearch for sorted spans.
        @JvmStatic
        fun findSpanIndex(charOffset: Int, sortedSpans: ArrayList<ParagraphInfo>): Int {
            // Same half-open rule over [startLineIndex, endLineIndex). Offsets outside every span give a negative value.
            return sortedSpans.binarySearch { sp ->
                when {
                    sp.startLineIndex > charOffset -> 1
                    sp.endLineIndex <= charOffset -> -1
                    else -> 0
                }
            }
        }

        //Returns the segment index whose fraction range contains [fraction]. Relies on sorted segments.
        @JvmStatic
        fun findSegmentByFraction(segs: ArrayList<ParagraphInfo>, fraction: Float): Int {
            // Fractions at or below 0 map to the first segment, and at or past the last segment's
            // bottom to the last one. segs must not be empty, or last() throws NoSuchElementException.
            if (fraction <= 0f) return 0
            if (fraction >= segs.last().bottom) return segs.lastIndex
            // With segments [0, 0.4) and [0.4, 1.0), a fraction of 0.4 maps to index 1 and 0.2
            // maps to index 0.
            return segs.binarySearch { seg ->
                when {
                    // Inner fractions use half-open [top, bottom) ranges.
                    seg.top > fraction -> 1
                    seg.bottom <= fraction -> -1
                    else -> 0
                }
            }
        }

        @JvmStatic
        fun forEachSpanInRange(
            sortedSpans: ArrayList<ParagraphInfo>,
            selRange: Long,
            block: (Any?) -> Any?,
        ) {
            // Start at the segment that contains the selection start
            val fromIndex = findSegmentIndex(TextRange.start(selRange), sortedSpans)

            // selRange is a packed TextRange, and its start and end are read with TextRange.start
            // and TextRange.end.
            val end = TextRange.end(selRange)
            val size = sortedSpans.size

            // Take spans [0,4), [4,4), [4,9) and [9,15) with a selection of 2..9. The loop starts
            // at index 0 and passes [0,4) and [4,9) to block, skips the zero-length span, and
            // stops at [9,15).
            for (i in fromIndex until size) {
                val sp = sortedSpans[i]
                // Stops at the first span starting at or after the selection end. Zero-length
                // spans (startIndex == endIndex) are never passed to block.
                if (sp.startIndex >= end) break
                if (sp.startIndex != sp.endIndex) block.invoke(sp)
            }
        }

        @JvmStatic
        fun failPolymorphicLookup(serializer: PolymorphicSerializer<*>, decoder: CompositeDecoder, className: String?) {
            decoder.serializersModule
            // throwSubtypeNotRegistered always throws, so this function never returns normally.
            // className is passed through as is, even when it is null.
            throwSubtypeNotRegistered(className, serializer.baseClass)
        }

        @JvmStatic
        fun failPolymorphicValue(serializer: PolymorphicSerializer<*>, encoder: Encoder, value: Any) {
            encoder.serializersModule
            val baseClass = serializer.baseClass
            baseClass.isInstance(value)
            val valueClass = value::class
            // The exception names the value's class, or the KClass's text when simpleName is null,
            // as it is for anonymous classes.
            throwSubtypeNotRegistered(valueClass.simpleName ?: valueClass.toString(), baseClass)
        }
}
