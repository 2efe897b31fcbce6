// Stands in for Material's Chip: a checkable text view with an optional close icon at its end.
package com.google.android.material.chip

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckBox
import ui.chip.accessibility.ChipAccessibilityHelper

class ChipDrawable {
    @JvmField var closeIcon: Drawable? = null

    // Close icon visible.
    @JvmField var L = false

    @JvmField var checkable = false
}

class Chip(context: Context) : CheckBox(context) {
    @JvmField var f: ChipDrawable? = ChipDrawable()

    // Close icon click listener.
    @JvmField var i: View.OnClickListener? = null

    // Close icon focused.
    @JvmField var n = false

    // Accessibility events are sent for the close icon.
    @JvmField var t = true

    @JvmField val s = ChipAccessibilityHelper(this, this)

    var closeIconContentDescription: CharSequence? = null

    init {
        accessibilityDelegate = s
    }

    fun d() = f?.closeIcon != null

    fun e() = f?.checkable == true

    companion object {
        @JvmField val x = Rect()

        // The close icon's touch area: a square at the chip's end, empty without an icon.
        @JvmStatic
        fun a(chip: Chip): RectF =
            if (chip.d()) {
                RectF((chip.width - chip.height).toFloat(), 0f, chip.width.toFloat(), chip.height.toFloat())
            } else {
                RectF()
            }

        @JvmStatic
        fun b(chip: Chip): Rect = Rect().also { a(chip).roundOut(it) }
    }
}
