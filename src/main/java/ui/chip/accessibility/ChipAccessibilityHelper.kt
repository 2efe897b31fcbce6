/*
 * Supplies virtual accessibility nodes to ExploreByTouchHelper for one of two hosts, picked by the
 * constructor: kind 0 wraps a Material Chip, and kind 1 wraps a TextViewWithAccessibleSpans whose
 * accessible image spans become the nodes. Every override switches on kind. Hit testing, listing,
 * node filling and actions agree on ids because the chip branches all use 0 and 1, and the span
 * branches all use list order. getItemAt is the shared bounds-checked span lookup.
 */
package ui.chip.accessibility

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.SoundEffectConstants
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.customview.widget.ExploreByTouchHelper
import com.cyravel.quiz.R
import com.google.android.material.chip.Chip
import com.yandex.div.core.view2.divs.DivTextBinder.DivTextRanger
import com.yandex.div.internal.spannable.BitmapImageSpan
import com.yandex.div.internal.widget.TextViewWithAccessibleSpans

// Virtual view 0 is the chip body and 1 its close icon; for the other host each item index is a virtual view.
class ChipAccessibilityHelper : ExploreByTouchHelper
{
    // Stored as TextView and cast back to Chip or TextViewWithAccessibleSpans in each branch,
    // matching kind.
    val host: TextView

    // Fixed at construction: 0 by the Chip constructor and 1 by the span constructor.
    val kind: Int

    override fun getVirtualViewAt(x: Float, y: Float): Int {
        // -1 is ExploreByTouchHelper's host id, so a kind 1 point outside every span goes to the
        // host view itself.
        var hitVirtualViewId = -1
        when (kind) {

            0 -> {
                val chip = host as Chip
                // Kind 0 never returns the host id: a point inside the close icon's touch bounds
                // gives 1 when the chip has a close icon, and any other point gives 0.
                hitVirtualViewId =
                    if (chip.hasCloseIcon() && Chip.getCloseIconTouchBounds(chip).contains(x, y)) 1 else 0
            }

            1 -> {
                val spans: MutableList<BitmapImageSpan> =
                    (host as TextViewWithAccessibleSpans).accessibleImageSpans

                // The first span whose drawn rectangle contains the point, edges included, wins,
                // and its list index becomes the id.
                for (i in spans.indices) {
                    val span: BitmapImageSpan = spans[i]

                    if (
                        span.drawnTop <= y && span.drawnBottom >= y &&
                        span.drawnLeft <= x && span.drawnRight >= x
                    ) {
                        return i
                    }
                }
            }
        }
        return hitVirtualViewId
    }

    // Kind 0 always lists the body and adds the close icon only when chip.hasCloseIcon() holds, the
    // drawable is non-null with closeIconVisible set, and an onCloseIconClickListener exists.
    override fun getVisibleVirtualViews(virtualViewIds: ArrayList<Int?>) {
        when (kind) {

            0 -> {
                virtualViewIds.add(0)

                val chip = host as Chip
                if (chip.hasCloseIcon()) {
                    val chipDrawable = chip.chipDrawable
                    if (
                        chipDrawable != null &&
                        chipDrawable.closeIconVisible &&
                        chip.onCloseIconClickListener != null
                    ) {
                        virtualViewIds.add(1)
                    }
                }
            }

            1 -> {
                // Ids run from 0 to size - 1 in list order, the same indices that getItemAt and
                // getVirtualViewAt use.
                for (i in (host as TextViewWithAccessibleSpans).accessibleImageSpans.indices) {
                    virtualViewIds.add(i)
                }
            }
        }
    }

    override fun onPopulateNodeForVirtualView(
        virtualViewId: Int,
        node: AccessibilityNodeInfoCompat,
    ) {
        when (kind) {

            0 -> {
                if (virtualViewId == 1) {
                    val chip = host as Chip
                    // A set close icon description wins. Otherwise the chip_close_icon_description
                    // string is formatted with the chip text, or with an empty string when that
                    // text is null or empty. The result is then trimmed of leading and trailing
                    // characters at or below a space.
                    val contentDescription: CharSequence? = chip.closeIconContentDescription

                    if (contentDescription != null) {
                        node.setContentDescription(contentDescription)
                    } else {
                        val chipText: CharSequence? = chip.text

                        node.setContentDescription(
                            chip.context.getString(
                                R.string.chip_close_icon_description,
                                if (!TextUtils.isEmpty(chipText)) chipText else "",
                            ).trim { it <= ' ' },
                        )
                    }

                    // The close icon node takes the icon's touch bounds, offers ACTION_CLICK and
                    // is enabled only while the chip is.
                    node.setBoundsInParent(Chip.getCloseIconTouchBoundsInt(chip))
                    node.addAction(AccessibilityActionCompat.ACTION_CLICK)
                    node.mInfo.setEnabled(chip.isEnabled)
                } else {
                    // The body node gets an empty text and the Chip.EMPTY_BOUNDS bounds.
                    node.setContentDescription("")
                    node.setBoundsInParent(Chip.EMPTY_BOUNDS)
                }
            }

            1 -> {
                // An id outside the span list gives null, and the node is left as the helper
                // passed it in.
                val span: BitmapImageSpan? = getItemAt(virtualViewId)

                if (span != null) {
                    node.setClassName(
                        span.accessibilityType,
                    )

                    node.mInfo.setPackageName(
                        host.context.packageName,
                    )

                    // Drawn coordinates are truncated by toInt and shifted by the host's left and
                    // top padding; for example, drawnLeft 10.7 with paddingLeft 8 gives a left
                    // edge of 18.
                    val bounds: Rect = Rect(
                        span.drawnLeft.toInt() + host.paddingLeft,
                        span.drawnTop.toInt() + host.paddingTop,
                        span.drawnRight.toInt() + host.paddingLeft,
                        span.drawnBottom.toInt() + host.paddingTop,
                    )

                    node.setContentDescription(span.accessibilityDescription)

                    // Items without a click action are not clickable; the rest expose ACTION_CLICK.
                    if (span.onClickAccessibilityAction == null) {
                        node.setClickable(false)
                    } else {
                        node.setClickable(true)
                        node.addAction(AccessibilityNodeInfo.ACTION_CLICK)
                    }

                    node.setBoundsInParent(bounds)
                }
            }
        }
    }

    override fun onVirtualViewKeyboardFocusChanged(virtualViewId: Int, hasFocus: Boolean) {
        when (kind) {

            0 -> {
                // Only the close icon tracks keyboard focus, and refreshDrawableState lets the
                // chip redraw with the new closeIconFocused value; kind 1 ignores focus changes.
                if (virtualViewId == 1) {
                    val chip = host as Chip
                    chip.closeIconFocused = hasFocus
                    chip.refreshDrawableState()
                }
            }

            1 -> {}
        }
    }

    override fun onPerformActionForVirtualView(
        virtualViewId: Int,
        action: Int,
        arguments: Bundle?,
    ): Boolean {
        when (kind) {

            0 -> {
                // Kind 0 handles only ACTION_CLICK, and other actions fall through to false.
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    val chip = host as Chip
                    when (virtualViewId) {

                        0 -> {
                            return chip.performClick()
                        }

                        1 -> {
                            var clicked = false
                            // The sound plays even with no listener, but the result is true only
                            // when a listener ran. TYPE_VIEW_CLICKED is sent through the chip's
                            // own touchHelper only when touchHelperEnabled holds.
                            chip.playSoundEffect(SoundEffectConstants.CLICK)
                            val listener = chip.onCloseIconClickListener
                            if (listener != null) {
                                listener.onClick(chip)
                                clicked = true
                            }
                            if (chip.touchHelperEnabled) {
                                chip.touchHelper.sendEventForVirtualView(1, AccessibilityEvent.TYPE_VIEW_CLICKED)
                            }
                            return clicked
                        }
                    }
                }
            }

            1 -> {
                val item: BitmapImageSpan? = getItemAt(virtualViewId)

                if (item != null) {
                    // Only ACTION_CLICK on an item with a click action is handled; everything else
                    // returns false.
                    item.onClickAccessibilityAction?.let {
                        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                            // The item's ranger must be a DivTextRanger or this cast throws; it
                            // supplies the div view, the text view and the resolver, which are
                            // passed along with the item's action list.
                            val holder = it.ranger as DivTextRanger

                            holder.divView.`getDiv2Component$div_release`()
                                .actionBinder.e(
                                    holder.textView,
                                    holder.resolver,
                                    it.actions as List<*>,
                                )

                            return true
                        }
                    }
                }
            }
        }

        return false
    }

    // Kind 0 copies checkable, clickable, class name and text from the chip onto the host node,
    // while kind 1 leaves the host node untouched.
    override fun onPopulateNodeForHost(node: AccessibilityNodeInfoCompat) {
        when (kind) {

            0 -> {
                val chip = host as Chip
                node.mInfo.setCheckable(chip.isCheckable())
                node.setClickable(chip.isClickable)
                node.setClassName(chip.accessibilityClassName)
                node.setText(chip.text)
            }

            1 -> {
                return
            }
        }
    }

    // The chip is stored as host, while hostView is the view that ExploreByTouchHelper is built
    // on.
    constructor(chip: Chip, hostView: Chip) : super(hostView) {
        this.kind = 0
        this.host = chip
    }

    // The same text view is both the helper's host and the source of the span nodes.
    constructor(host: TextViewWithAccessibleSpans) : super(host) {
        this.kind = 1
        this.host = host
    }

    // Returns the span at index, or null for -1, any other negative index, an empty list or an
    // index at or past the size; with three spans, 2 gives the third span and 3 gives null.
    fun getItemAt(index: Int): BitmapImageSpan? =
        if (index == -1 ||
            (host as TextViewWithAccessibleSpans).accessibleImageSpans.isEmpty() ||
            index >= host.accessibleImageSpans.size ||
            index < 0
        ) {
            null
        } else {
            host.accessibleImageSpans[index]
        }
}
