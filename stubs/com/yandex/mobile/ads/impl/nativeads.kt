// Stands in for the Yandex ads SDK's native ad parts: asset (ie), click configurator (me), asset binder (pi0), ad views (g32).
package com.yandex.mobile.ads.impl

import android.view.View
import android.widget.TextView

class ie<T>(private val value: T) {
    fun d(): T = value
}

// Makes a bound asset view clickable through the ad's click listener.
class me(private val clickListener: View.OnClickListener) {
    fun a(view: View, asset: ie<*>?) {
        view.setOnClickListener(clickListener)
    }
}

interface pi0 {
    fun a(uiElements: g32)
}

class g32(private val textView: TextView?) {
    fun f() = textView
}
