package com.yandex.mobile.ads.impl

import android.view.View
import android.widget.TextView

/**
 * Shows the asset's string value in the text view and hides the view
 * when the value is not a string.
 */
class o00(
    private val a: ie<*>?,
    clickConfigurator: me,
) : pi0 {

    private val b: me = clickConfigurator

    public override fun a(uiElements: g32) {
        val textView: TextView? = uiElements.f()
        val value = a?.d()

        // When no text view is present nothing happens, and the click configurator is never
        // called.
        textView?.let {
            // A null asset or a non-string value hides the view.
            if (value is String) {
                textView.text = value
                textView.visibility = View.VISIBLE

                b.a(textView, a)
            } else {
                textView.visibility = View.GONE
            }
        }
    }
}
