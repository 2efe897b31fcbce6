// Stands in for androidx.core.view.accessibility: AccessibilityNodeInfoCompat (g_2) and AccessibilityActionCompat (e_2).
package C1

import android.graphics.Rect
import android.view.accessibility.AccessibilityNodeInfo

class e_2(@JvmField val a: AccessibilityNodeInfo.AccessibilityAction) {
    companion object {
        @JvmField
        val e = e_2(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
    }
}

class g_2(@JvmField val a: AccessibilityNodeInfo) {
    fun a(action: Int) = a.addAction(action)

    fun b(action: e_2) = a.addAction(action.a)

    fun h(bounds: Rect) = a.setBoundsInParent(bounds)

    fun i(className: CharSequence?) {
        a.className = className
    }

    fun j(clickable: Boolean) {
        a.isClickable = clickable
    }

    fun l(description: CharSequence?) {
        a.contentDescription = description
    }

    fun p(text: CharSequence?) {
        a.text = text
    }
}
