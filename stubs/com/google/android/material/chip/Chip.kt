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

    @JvmField var closeIconVisible = false

    @JvmField var checkable = false
}

class Chip(context: Context) : CheckBox(context) {
    @JvmField var chipDrawable: ChipDrawable? = ChipDrawable()

    @JvmField var onCloseIconClickListener: View.OnClickListener? = null

    @JvmField var closeIconFocused = false

    // Accessibility events are sent for the close icon.
    @JvmField var touchHelperEnabled = true

    @JvmField val touchHelper = ChipAccessibilityHelper(this, this)

    var closeIconContentDescription: CharSequence? = null

    init {
        accessibilityDelegate = touchHelper
    }

    fun hasCloseIcon() = chipDrawable?.closeIcon != null

    fun isCheckable() = chipDrawable?.checkable == true

    companion object {
        @JvmField val EMPTY_BOUNDS = Rect()

        // The close icon's touch area: a square at the chip's end, empty without an icon.
        @JvmStatic
        fun getCloseIconTouchBounds(chip: Chip): RectF =
            if (chip.hasCloseIcon()) {
                RectF((chip.width - chip.height).toFloat(), 0f, chip.width.toFloat(), chip.height.toFloat())
            } else {
                RectF()
            }

        @JvmStatic
        fun getCloseIconTouchBoundsInt(chip: Chip): Rect = Rect().also { getCloseIconTouchBounds(chip).roundOut(it) }
    }
}
