// Stands in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat and its AccessibilityActionCompat.
package androidx.core.view.accessibility

import android.graphics.Rect
import android.view.accessibility.AccessibilityNodeInfo

class AccessibilityNodeInfoCompat(@JvmField val mInfo: AccessibilityNodeInfo) {
    class AccessibilityActionCompat(@JvmField val mAction: AccessibilityNodeInfo.AccessibilityAction) {
        companion object {
            @JvmField
            val ACTION_CLICK = AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
        }
    }

    fun addAction(action: Int) = mInfo.addAction(action)

    fun addAction(action: AccessibilityActionCompat) = mInfo.addAction(action.mAction)

    fun setBoundsInParent(bounds: Rect) = mInfo.setBoundsInParent(bounds)

    fun setClassName(className: CharSequence?) {
        mInfo.className = className
    }

    fun setClickable(clickable: Boolean) {
        mInfo.isClickable = clickable
    }

    fun setContentDescription(description: CharSequence?) {
        mInfo.contentDescription = description
    }

    fun setText(text: CharSequence?) {
        mInfo.text = text
    }
}
