/*
 * Exercises two virtual-view touch helpers under Robolectric. The first test lays out a 200 by 50
 * Chip with a visible close icon. It checks that virtual view 1 is the close icon and 0 the body,
 * and that their nodes carry descriptions, bounds and a click action. Clicks through the node
 * provider must fire the close listener or the chip's own click and check. The second test puts
 * ChipAccessibilityHelper over a text view with two image spans and checks hit testing, node
 * contents and click dispatch.
 */
package ui.chip.accessibility

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.chip.Chip
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.DivTextBinder.DivTextRanger
import com.yandex.div.internal.spannable.BitmapImageSpan
import com.yandex.div.internal.spannable.BitmapImageSpan.OnAccessibilityClickAction
import com.yandex.div.internal.widget.TextViewWithAccessibleSpans
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChipAccessibilityHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun chipFindsBodyAndCloseIconFillsNodesAndClicks() {
        val chip = Chip(context)
        var closed = 0
        var clicked = 0
        chip.setOnClickListener { clicked++ }
        chip.text = "Tag"
        chip.chipDrawable!!.closeIcon = ColorDrawable()
        // With an icon and a listener set, the close icon becomes virtual view 1; the end of the
        // test shows it is dropped again once the listener is cleared.
        chip.chipDrawable!!.closeIconVisible = true
        chip.onCloseIconClickListener = View.OnClickListener { closed++ }
        // With the chip 200 wide, the close icon's area is expected at x 150 to 200, so x 190 hits
        // id 1 and x 10 hits the body, id 0.
        chip.layout(0, 0, 200, 50)

        assertEquals(1, chip.touchHelper.getVirtualViewAt(190f, 25f))
        assertEquals(0, chip.touchHelper.getVirtualViewAt(10f, 25f))
        assertEquals(listOf(0, 1), ArrayList<Int?>().also { chip.touchHelper.getVisibleVirtualViews(it) })

        val provider = chip.accessibilityNodeProvider
        val close = provider.createAccessibilityNodeInfo(1)!!
        assertEquals("Remove Tag", close.contentDescription)
        assertEquals(Rect(150, 0, 200, 50), Rect().also { close.getBoundsInParent(it) })
        assertTrue(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK in close.actionList)
        assertEquals("", provider.createAccessibilityNodeInfo(0)!!.contentDescription)

        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null))
        assertEquals(1, closed)
        assertTrue(provider.performAction(0, AccessibilityNodeInfo.ACTION_CLICK, null))
        assertEquals(1, clicked)
        // The accessibility click on the body must both run the click listener and leave the chip
        // checked.
        assertTrue(chip.isChecked)

        chip.onCloseIconClickListener = null
        assertFalse(chip.touchHelper.onPerformActionForVirtualView(1, AccessibilityNodeInfo.ACTION_CLICK, null))
        assertEquals(listOf(0), ArrayList<Int?>().also { chip.touchHelper.getVisibleVirtualViews(it) })
    }

    @Test
    fun itemHostHitsByInclusiveBoundsAndClicksThrough() {
        val divView = Div2View(context)
        val host = TextViewWithAccessibleSpans(context)
        host.accessibleImageSpans += BitmapImageSpan("first", "Button", OnAccessibilityClickAction(DivTextRanger(divView, null, null), listOf("open")), 0f, 10f, 0f, 10f)
        host.accessibleImageSpans += BitmapImageSpan("second", "Text", null, 0f, 10f, 10f, 20.9f)
        host.setPadding(5, 3, 0, 0)
        val helper = ChipAccessibilityHelper(host)

        assertEquals(0, helper.getVirtualViewAt(10f, 10f))
        assertEquals(1, helper.getVirtualViewAt(15f, 5f))
        // x 30 lies right of both spans, so no virtual view is hit and -1 comes back.
        assertEquals(-1, helper.getVirtualViewAt(30f, 5f))

        val first = AccessibilityNodeInfoCompat(AccessibilityNodeInfo(host, 0)).also { helper.onPopulateNodeForVirtualView(0, it) }.mInfo
        assertEquals("first", first.contentDescription)
        assertTrue(first.isClickable)
        val second = AccessibilityNodeInfoCompat(AccessibilityNodeInfo(host, 1)).also { helper.onPopulateNodeForVirtualView(1, it) }.mInfo
        assertFalse(second.isClickable)
        // The expected Rect(15, 3, 25, 13) matches reading the second span's last two floats, 10
        // and 20.9, as its horizontal extent and the two before, 0 and 10, as its vertical one,
        // shifted by the paddings 5 and 3, with 25.9 cut to 25.
        assertEquals(Rect(15, 3, 25, 13), Rect().also { second.getBoundsInParent(it) })

        // Only the first span has a click action, so only id 0 reports a handled click and passes
        // its action list to the Div2View; a span without an action, or an id with no span such as
        // 5 or -1, reports false.
        assertTrue(helper.onPerformActionForVirtualView(0, AccessibilityNodeInfo.ACTION_CLICK, null))
        assertEquals(listOf("open"), divView.handledActions)
        assertFalse(helper.onPerformActionForVirtualView(1, AccessibilityNodeInfo.ACTION_CLICK, null))
        assertFalse(helper.onPerformActionForVirtualView(5, AccessibilityNodeInfo.ACTION_CLICK, null))
        assertFalse(helper.onPerformActionForVirtualView(-1, AccessibilityNodeInfo.ACTION_CLICK, null))
    }
}
