package ui.chip.accessibility

import C1.e_2
import C1.g_2
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.yandex.div.core.view2.divs.DivTextBinder.DivTextRanger
import com.yandex.div.internal.spannable.BitmapImageSpan
import com.yandex.div.internal.widget.TextViewWithAccessibleSpans

// Virtual view 0 is the chip body and 1 its close icon; for the other host each item index is a virtual view.
class ChipAccessibilityHelper : F1.a_2
{
    val host: TextView

    val kind: Int

    // Hit test. For kind 0 any point is the body (0) unless the close icon exists and its rect
    // holds the point (1). For kind 1 it returns the first item whose bounds hold the point, else
    // -1.
    override fun o(x: Float, y: Float): Int {
        var hitVirtualViewId = -1
        when (kind) {

            0 -> {
                val chip = host as Chip
                hitVirtualViewId =
                    if (chip.d() && Chip.a(chip).contains(x, y)) 1 else 0
            }

            1 -> {
                val chips: MutableList<BitmapImageSpan> =
                    (host as TextViewWithAccessibleSpans).accessibleImageSpans

                for (i in chips.indices) {
                    val chip: BitmapImageSpan = chips[i]

                    // All four edges are inclusive, so a point on a shared edge goes to the lower
                    // index.
                    if (
                        chip.drawnTop <= y && chip.drawnBottom >= y &&
                        chip.drawnLeft <= x && chip.drawnRight >= x
                    ) {
                        return i
                    }
                }
            }
        }
        return hitVirtualViewId
    }

    // Kind 0 always lists the body and adds the close icon only when chip.d() holds, the drawable
    // is non-null with L set, and a listener i exists.
    override fun p(virtualViewIds: ArrayList<Int?>) {
        when (kind) {

            0 -> {
                virtualViewIds.add(0)

                val chip = host as Chip
                if (chip.d()) {
                    val chipDrawable = chip.f
                    if (
                        chipDrawable != null &&
                        chipDrawable.L &&
                        chip.i != null
                    ) {
                        virtualViewIds.add(1)
                    }
                }
            }

            1 -> {
                for (i in (host as TextViewWithAccessibleSpans).accessibleImageSpans.indices) {
                    virtualViewIds.add(i)
                }
            }
        }
    }

    override fun w(
        virtualViewId: Int,
        node: g_2,
    ) {
        when (kind) {

            0 -> {
                // Without a close-icon description, the text is built from a string resource with
                // the chip text, or "" when the text is empty, then trimmed.
                if (virtualViewId == 1) {
                    val chip = host as Chip
                    val contentDescription: CharSequence? = chip.closeIconContentDescription

                    if (contentDescription != null) {
                        node.l(contentDescription)
                    } else {
                        val chipText: CharSequence? = chip.text

                        node.l(
                            chip.context.getString(
                                2131820880,
                                if (!TextUtils.isEmpty(chipText)) chipText else "",
                            ).trim { it <= ' ' },
                        )
                    }

                    node.h(Chip.b(chip))
                    node.b(e_2.e)
                    node.a.setEnabled(chip.isEnabled)
                } else {
                    // The body node gets an empty text and the Chip.x bounds.
                    node.l("")
                    node.h(Chip.x)
                }
            }

            1 -> {
                val chip: BitmapImageSpan? = getItemAt(virtualViewId)

                if (chip != null) {
                    node.i(
                        chip.accessibilityType,
                    )

                    node.a.setPackageName(
                        host.context.packageName,
                    )

                    // toInt truncates toward zero, so an edge at 10.9 becomes 10.
                    val bounds: Rect = Rect(
                        chip.drawnLeft.toInt() + host.paddingLeft,
                        chip.drawnTop.toInt() + host.paddingTop,
                        chip.drawnRight.toInt() + host.paddingLeft,
                        chip.drawnBottom.toInt() + host.paddingTop,
                    )

                    node.l(chip.accessibilityDescription)

                    // Items without a click action are not clickable; the rest expose action 16,
                    // the click action id.
                    if (chip.onClickAccessibilityAction == null) {
                        node.j(false)
                    } else {
                        node.j(true)
                        node.a(16)
                    }

                    node.h(bounds)
                }
            }
        }
    }

    override fun x(virtualViewId: Int, hasFocus: Boolean) {
        when (kind) {

            0 -> {
                if (virtualViewId == 1) {
                    val chip = host as Chip
                    chip.n = hasFocus
                    chip.refreshDrawableState()
                }
            }

            1 -> {}
        }
    }

    override fun u(
        virtualViewId: Int,
        action: Int,
        arguments: Bundle?,
    ): Boolean {
        when (kind) {

            0 -> {
                if (action == 16) {
                    val chip = host as Chip
                    when (virtualViewId) {

                        0 -> {
                            return chip.performClick()
                        }

                        1 -> {
                            // The click sound always plays, but this returns true only when a
                            // listener ran.
                            var clicked = false
                            chip.playSoundEffect(0)
                            val listener = chip.i
                            if (listener != null) {
                                listener.onClick(chip)
                                clicked = true
                            }
                            if (chip.t) {
                                chip.s.z(1, 1)
                            }
                            return clicked
                        }
                    }
                }
            }

            1 -> {
                val item: BitmapImageSpan? = getItemAt(virtualViewId)

                if (item != null) {
                    // Only action 16 on an item with a click action is handled; everything else
                    // returns false.
                    item.onClickAccessibilityAction?.let {
                        if (action == 16) {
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

    override fun v(n: g_2) {
        when (kind) {

            0 -> {
                val chip = host as Chip
                n.a.setCheckable(chip.e())
                n.j(chip.isClickable)
                n.i(chip.accessibilityClassName)
                n.p(chip.text)
            }

            1 -> {
                return
            }
        }
    }

    // The first argument becomes host; the second goes to super.
    constructor(chip: Chip, hostView: Chip) : super(hostView) {
        this.kind = 0
        this.host = chip
    }

    constructor(host: TextViewWithAccessibleSpans) : super(host) {
        this.kind = 1
        this.host = host
    }

    // -1, negative and out-of-range indices give null instead of throwing.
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
