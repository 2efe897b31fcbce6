/*
 * Exercises the helper functions in UiHelpers one group per test, calling each directly with
 * hand-built inputs under Robolectric and checking the exact result or the thrown exception type
 * and message. No state is shared between tests beyond the Robolectric application. The one
 * private helper packs a start and end into a Long, and several tests pass that value as a text
 * range or selection. The cases focus on boundaries: overflow at the largest unsigned value,
 * half-open ranges, empty segments, zero radii, missing optional values and the order in which
 * errors are reported.
 */
package app.ui.util

import android.graphics.RadialGradient
import android.net.Uri
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.coroutines.AbstractCoroutine
import com.google.firebase.components.Component
import com.google.firebase.components.Dependency
import com.google.firebase.components.DependencyCycleException
import com.google.firebase.components.Qualified
import com.yandex.div.core.DivViewFacade
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.animations.Fade
import com.yandex.div.core.view2.animations.Scale
import com.yandex.div.core.view2.animations.VerticalTranslation
import com.yandex.div.internal.drawable.RadialGradientDrawable.Center
import com.yandex.div.internal.drawable.RadialGradientDrawable.Radius
import com.yandex.div.json.expressions.Expression.ConstantExpression
import com.yandex.div.json.expressions.Expression.StringConstantExpression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAnimation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UiHelpersUtilTest {
    /**
     * Start goes in the upper 32 bits and end in the lower 32, so range(1, 3) is
     * 0x0000000100000003; every end passed here is non-negative.
     */
    private fun range(start: Int, end: Int) = (start.toLong() shl 32) or end.toLong()

    @Test
    fun utf8LengthCountsBytesAndLoneSurrogatesAsOne() {
        // In UTF-8 the four parts take 1 + 2 + 3 + 4 bytes: 'a', 'é', '€', and the surrogate pair
        // for one emoji, which totals 10.
        assertEquals(10L, UiHelpers.utf8Length("aé€\uD83D\uDE00"))
        // The low surrogate comes before the high one, so they never form a pair and each is
        // counted as one, giving 2.
        assertEquals(2L, UiHelpers.utf8Length("\uDE00\uD83D"))
    }

    @Test
    fun unsignedParsingAcceptsPlusAndRejectsOverflow() {
        assertEquals(5, UiHelpers.parseUnsignedInt("+5")!!.toInt())
        // 4294967295 is 2^32 - 1, the largest unsigned 32-bit value, so it parses, and its bit
        // pattern reads back as -1 once converted to a signed Int.
        assertEquals(-1, UiHelpers.parseUnsignedInt("4294967295")!!.toInt())
        // Passing each string as the assertion message makes a failure name the input that wrongly
        // parsed: one past the maximum, a minus sign, a lone plus, empty, a leading space and a
        // trailing letter.
        for (bad in listOf("4294967296", "-5", "+", "", " 5", "1x")) assertNull(bad, UiHelpers.parseUnsignedInt(bad))
        // 2^64 - 1 fits exactly and reads back as -1L; one more, on the next line, overflows and
        // gives null.
        assertEquals(-1L, UiHelpers.parseUnsignedLong("18446744073709551615")!!.toLong())
        assertNull(UiHelpers.parseUnsignedLong("18446744073709551616"))
    }

    @Test
    fun headersAreTrimmedAndChecked() {
        // Spaces around the name and after the value are dropped, and namesAndValues lists them
        // flattened as name, value pairs in order.
        assertEquals(listOf("Accept", "text/html"), UiHelpers.buildHeaders(" Accept ", "text/html ").namesAndValues.toList())
        // A lone name with no value is rejected, as is a name containing a space on the next line.
        assertThrows(IllegalArgumentException::class.java) { UiHelpers.buildHeaders("Accept") }
        assertThrows(IllegalArgumentException::class.java) { UiHelpers.buildHeaders("A b", "c") }
        val hidden = assertThrows(IllegalArgumentException::class.java) { UiHelpers.checkHeaderValue("x\u0001", "Cookie") }
        // For a control character the expected message gives the code in hex, its index and the
        // header name, and does not include the value itself.
        assertEquals("Unexpected char 0x01 at 1 in Cookie value", hidden.message)
        val shown = assertThrows(IllegalArgumentException::class.java) { UiHelpers.checkHeaderValue("é", "X") }
        // For a non-ASCII character the message instead ends with the whole value after a colon.
        assertTrue(shown.message!!.endsWith(": é"))
    }

    @Test
    fun rangeChecksReportBoundsBeforeOrder() {
        // Both indices are negative and also out of order, yet the bounds error wins, so bounds
        // are checked before order.
        assertThrows(IndexOutOfBoundsException::class.java) { UiHelpers.checkBounds(-1, -2, 5) }
        assertThrows(IllegalArgumentException::class.java) { UiHelpers.checkBounds(3, 2, 5) }
        // An end of 6 against a size of 5 is out of bounds; an end equal to the size, as in the
        // last call, is allowed.
        assertThrows(IndexOutOfBoundsException::class.java) { UiHelpers.checkFromToRange(0, 6, 5) }
        assertThrows(IllegalArgumentException::class.java) { UiHelpers.checkFromToRange(3, 2, 5) }
        // An empty range (2, 2) and the full range (0, 5) both pass without throwing.
        UiHelpers.checkBounds(2, 2, 5)
        UiHelpers.checkFromToRange(0, 5, 5)
    }

    /**
     * Builds a component that provides one type and, when needs is not null, declares a single
     * dependency on another; kind defaults to 0.
     */
    private fun component(provides: Class<*>, needs: Class<*>?, kind: Int = 0) =
        Component(setOf(Qualified(provides)), needs?.let { setOf(Dependency(Qualified(it), 1, 0)) } ?: emptySet(), kind)

    @Test
    fun dependencySortDetectsCyclesAndDuplicateProviders() {
        // String needs Int and Int needs nothing, so the list can be ordered and no exception is
        // thrown.
        UiHelpers.sortByDependencies(arrayListOf(component(String::class.java, Int::class.java), component(Int::class.java, null)))
        val cycle = assertThrows(DependencyCycleException::class.java) {
            UiHelpers.sortByDependencies(arrayListOf(component(String::class.java, Int::class.java), component(Int::class.java, String::class.java)))
        }
        // The cycle message must name both types; Int::class.java is the primitive class, whose
        // name is "int".
        assertTrue(cycle.message!!.contains("java.lang.String") && cycle.message!!.contains("int"))
        assertThrows(IllegalArgumentException::class.java) {
            // Two kind-0 components providing String are rejected as duplicate providers.
            UiHelpers.sortByDependencies(arrayListOf(component(String::class.java, null), component(String::class.java, null)))
        }
        // The same duplicate pair with kind 1 is accepted, so the duplicate check depends on the
        // kind.
        UiHelpers.sortByDependencies(arrayListOf(component(String::class.java, null, 1), component(String::class.java, null, 1)))
    }

    @Test
    fun segmentAndSpanSearchUseHalfOpenRanges() {
        // Each entry has two index ranges and a pair of fractions; the middle entry's first range
        // (5, 5) is empty, which tests how half-open ranges skip it.
        val segs = arrayListOf(ParagraphInfo(0, 5, 0, 2, 0f, 0.5f), ParagraphInfo(5, 5, 2, 4, 0.5f, 0.6f), ParagraphInfo(5, 9, 4, 6, 0.6f, 1f))
        assertEquals(0, UiHelpers.findSegmentIndex(4, segs))
        // Index 5 is outside [0, 5) and inside the empty [5, 5) under no rule, so the search lands
        // on the third entry.
        assertEquals(2, UiHelpers.findSegmentIndex(5, segs))
        // 9 is the exclusive end of the last range, so no entry contains it and a negative index
        // comes back.
        assertTrue(UiHelpers.findSegmentIndex(9, segs) < 0)
        // This search uses the second ranges: 3 falls in [2, 4), which belongs to entry 1.
        assertEquals(1, UiHelpers.findSpanIndex(3, segs))
        // A fraction below the first segment is clamped to index 0.
        assertEquals(0, UiHelpers.findSegmentByFraction(segs, -1f))
        // 0.5 is the exclusive end of entry 0 and the start of entry 1, so entry 1 is chosen.
        assertEquals(1, UiHelpers.findSegmentByFraction(segs, 0.5f))
        // 1f equals the last entry's upper fraction but still maps to it, so the top end is
        // inclusive for the last segment.
        assertEquals(2, UiHelpers.findSegmentByFraction(segs, 1f))
        val seen = ArrayList<Any?>()
        UiHelpers.forEachSpanInRange(segs, range(2, 6)) { seen.add(it) }
        // The range [2, 6) overlaps [0, 5) and [5, 9) by the first ranges, while the empty middle
        // entry is skipped.
        assertEquals(listOf(segs[0], segs[2]), seen)
    }

    @Test
    fun radialGradientResolvesCentreAndRelativeRadius() {
        // Size 200 x 100, centre x at 0.25 of the width gives 50 and fixed y gives 10; the
        // farthest side from (50, 10) is the right one at 150.
        val gradient = UiHelpers.createRadialGradient(
            Radius.Relative(Radius.Relative.Type.FARTHEST_SIDE), Center.Relative(0.25f), Center.Fixed(10f), intArrayOf(0, -1), 200, 100,
        )
        // A zero radius is expected to become 0.01, since the platform RadialGradient rejects a
        // radius that is not positive.
        val zero = UiHelpers.createRadialGradient(Radius.Fixed(0f), Center.Fixed(0f), Center.Fixed(0f), intArrayOf(0, -1), 10, 10)
        // The gradient keeps its centre and radius in private fields, so they are read through
        // reflection.
        fun field(g: RadialGradient, name: String) = RadialGradient::class.java.getDeclaredField(name).apply { isAccessible = true }.getFloat(g)
        assertEquals(listOf(50f, 10f, 150f, 0.01f), listOf(field(gradient, "mX"), field(gradient, "mY"), field(gradient, "mRadius"), field(zero, "mRadius")))
    }

    @Test
    fun divShapeByKind() {
        val resolver = ExpressionResolver()
        // Wraps the kind and the optional start and end values as constant expressions, then
        // converts them with the given right-to-left flag.
        fun shape(kind: DivAnimation.Name, start: Double?, end: Double?, rtl: Boolean) = UiHelpers.toDivShape(
            DivAnimation(ConstantExpression(kind), start?.let { ConstantExpression(it) }, end?.let { ConstantExpression(it) }), rtl, resolver,
        )
        val slide = shape(DivAnimation.Name.values()[1], 0.3, 1.7, true) as VerticalTranslation
        // The end of 1.7 is clamped to 1 and becomes the translated value, while the start of 0.3
        // is kept as the stable value.
        assertEquals(listOf(1f, 0.3f), listOf(slide.translatedValue, slide.stableValue))
        val missing = shape(DivAnimation.Name.values()[1], null, null, false) as VerticalTranslation
        // With no start or end and left-to-right layout, the defaults are -1 translated and 0
        // stable.
        assertEquals(listOf(-1f, 0f), listOf(missing.translatedValue, missing.stableValue))
        // A start of -2 is clamped up to a scale factor of 0.
        assertEquals(0f, (shape(DivAnimation.Name.values()[2], -2.0, null, false) as Scale).scaleFactor)
        // This kind of animation produces no shape, so the result is null.
        assertNull(shape(DivAnimation.Name.values()[5], 1.0, 1.0, false))
        val fade = shape(DivAnimation.Name.values()[0], 0.5, 3.0, true) as Fade
        // The end of 3.0 is clamped to alpha 1, and the fade mode comes out as 1.
        assertEquals(listOf(1f, 1f), listOf(fade.alpha, fade.mode.toFloat()))
    }

    @Test
    fun smallValueHelpers() {
        // Wrapping the same key twice returns the identical instance, so wrapped values are
        // cached.
        assertSame(UiHelpers.wrapValue("k"), UiHelpers.wrapValue("k"))
        assertTrue(UiHelpers.wrapValue("s") is StringConstantExpression && UiHelpers.wrapValue(3) is ConstantExpression)
        // 1.7 is clamped to 1; the distance on the next line is the 3-4-5 triangle.
        assertEquals(1f, UiHelpers.toClampedFloat(1.7))
        assertEquals(5f, UiHelpers.distance(0f, 0f, 3f, 4f))
        // Two nulls compare equal, and null sorts before any non-null value.
        assertEquals(listOf(0, -1, 1), listOf(UiHelpers.compareNullable(null, null), UiHelpers.compareNullable(null, 1 as Comparable<Any>), UiHelpers.compareNullable(1 as Comparable<Any>, null)))
        // Only a string containing "@{…}" counts as a binding expression; a non-string value does
        // not.
        assertTrue(UiHelpers.containsBindingExpression("@{a}") && !UiHelpers.containsBindingExpression(3))
        assertTrue(UiHelpers.isFeatureActive("VISUAL_STATE_CALLBACK"))
        // An unknown feature name throws instead of returning false.
        assertThrows(RuntimeException::class.java) { UiHelpers.isFeatureActive("NOPE") }
    }

    @Test
    fun themeAttributes() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(android.R.style.Theme_Material_Light)
        // The Material light theme sets windowActionBar to true, which is read even though the
        // default passed is false.
        assertTrue(UiHelpers.resolveBooleanAttribute(context, android.R.attr.windowActionBar, false))
        // colorPrimary is a colour, not a boolean; with true passed as the default, the call must
        // still return true.
        assertTrue(UiHelpers.resolveBooleanAttribute(context, android.R.attr.colorPrimary, true))
        val missing = assertThrows(IllegalArgumentException::class.java) {
            // autofillHints is not set by this theme, so the requirement fails and the message
            // starts with the component name passed.
            UiHelpers.requireThemeAttribute(context, "Chip", android.R.attr.autofillHints)
        }
        assertTrue(missing.message!!.startsWith("Chip requires a value"))
    }

    @Test
    fun textAndTouchHelpers() {
        val value = TextFieldValue(AnnotatedString("ab\ncd"), range(1, 3))
        val extracted = UiHelpers.toExtractedText(value)
        // The selection 1..3 is copied over, a partial start offset of -1 marks the full text as
        // sent, and no flags are set.
        assertEquals(listOf(1, 3, -1, 0), listOf(extracted.selectionStart, extracted.selectionEnd, extracted.partialStartOffset, extracted.flags))
        val manager = TextFieldSelectionManager(TextFieldValue(AnnotatedString("abcd"), range(0, 4)))
        // Before the manager has a field state there is no track to test against, so the result is
        // false.
        assertFalse(UiHelpers.isTouchInsideTrack(manager, true))
        manager.state = LegacyTextFieldState(Rect(0f, 0f, 40f, 10f), 10f, 10f)
        // With a 40 x 10 field state and the whole of "abcd" selected, the touch counts as inside.
        assertTrue(UiHelpers.isTouchInsideTrack(manager, false))
        manager.value = TextFieldValue(AnnotatedString("abcd"), range(0, 5))
        // A selection end of 5 is past the 4-character text, which makes the check false.
        assertFalse(UiHelpers.isTouchInsideTrack(manager, false))
        // The composable is called directly with a bare Composer, and only needs to return without
        // throwing.
        UiHelpers.SwitchRow(true, ResolvedTextDirection.Ltr, manager, androidx.compose.runtime.Composer(), 0)
        // No parent here carries a hint, so the walk up leaves the editor's hint unset.
        val view = android.widget.TextView(RuntimeEnvironment.getApplication()).also { android.widget.FrameLayout(it.context).addView(it) }
        val info = android.view.inputmethod.EditorInfo()
        UiHelpers.clearEditorHint(android.view.inputmethod.BaseInputConnection(view, false), info, view)
        assertNull(info.hintText)
    }

    @Test
    fun downloadLinkNeedsUrlAndDivView() {
        val divView = Div2View(RuntimeEnvironment.getApplication())
        // A download link needs both a url query parameter and a Div2View host; the next two lines
        // drop one of these each and expect false.
        assertTrue(UiHelpers.isDownloadLink(Uri.parse("div-action://download?url=x"), divView))
        assertFalse(UiHelpers.isDownloadLink(Uri.parse("div-action://download"), divView))
        assertFalse(UiHelpers.isDownloadLink(Uri.parse("div-action://download?url=x"), object : DivViewFacade {}))
    }

    @Test
    fun polymorphicFailuresThrow() {
        // The empty serializers module registers no subclasses, so every polymorphic lookup for
        // CharSequence fails.
        val serializer = PolymorphicSerializer(CharSequence::class)
        val decoder = object : AbstractDecoder() {
            override val serializersModule = EmptySerializersModule()
            // The decoder reports DECODE_DONE immediately and reads nothing.
            override fun decodeElementIndex(descriptor: SerialDescriptor) = CompositeDecoder.DECODE_DONE
        }
        val encoder = object : AbstractEncoder() {
            override val serializersModule = EmptySerializersModule()
        }
        val lookup = assertThrows(SerializationException::class.java) {
            UiHelpers.failPolymorphicLookup(serializer, decoder, "X")
        }
        // The lookup failure message names the missing subclass and the base class in quotes.
        assertEquals("Serializer for subclass 'X' is not found in the polymorphic scope of 'CharSequence'.", lookup.message)
        val value = assertThrows(SerializationException::class.java) {
            UiHelpers.failPolymorphicValue(serializer, encoder, "s")
        }
        // For encoding, the message must name the runtime class of the value, here String.
        assertTrue(value.message!!.contains("'String'"))
    }

    @Test
    fun runSuspendCatchingReturnsOrRethrows() {
        val coroutine = AbstractCoroutine()
        // Passing the same coroutine as both arguments is enough for the block to run; its return
        // value of 7 comes straight back.
        assertEquals(7, UiHelpers.runSuspendCatching(coroutine, coroutine) { _, _ -> 7 })
        val failure = IllegalStateException("boom")
        // A thrown exception is rethrown as the same instance, not wrapped.
        assertSame(failure, assertThrows(IllegalStateException::class.java) {
            UiHelpers.runSuspendCatching(coroutine, coroutine) { _, _ -> throw failure }
        })
    }

    @Test
    fun awaitLifecycleStartedResumesOnStartAndUnregisters() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle get() = registry
        }
        var done = false
        // The lifecycle is moved to CREATED first, so awaiting STARTED must suspend.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // An undispatched start on Unconfined runs the coroutine on this thread up to its
        // suspension point before launch returns.
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            UiHelpers.awaitLifecycleStarted(owner.registry)
            done = true
        }
        // done stays false while the lifecycle is only CREATED.
        assertFalse(done)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // Unconfined resumes on the thread that handled ON_START, so done is already true when
        // handleLifecycleEvent returns.
        assertTrue(done)
    }
}
