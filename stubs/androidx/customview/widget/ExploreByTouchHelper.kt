// Stands in for androidx.customview.widget.ExploreByTouchHelper: virtual views of a host view for accessibility.
package androidx.customview.widget

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

abstract class ExploreByTouchHelper(private val hostView: View) : View.AccessibilityDelegate() {
    abstract fun getVirtualViewAt(x: Float, y: Float): Int

    abstract fun getVisibleVirtualViews(virtualViewIds: ArrayList<Int?>)

    abstract fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat)

    abstract fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean

    open fun onVirtualViewKeyboardFocusChanged(virtualViewId: Int, hasFocus: Boolean) {}

    open fun onPopulateNodeForHost(node: AccessibilityNodeInfoCompat) {}

    // Sends an event from a virtual view; false when accessibility is off or the host is detached.
    fun sendEventForVirtualView(virtualViewId: Int, eventType: Int): Boolean {
        val manager = hostView.context.getSystemService(AccessibilityManager::class.java)
        val parent = hostView.parent
        if (manager?.isEnabled != true || parent == null) return false
        // Only source and package are set; ExploreByTouchHelper also copies the virtual node's
        // text and description.
        val event = AccessibilityEvent(eventType)
        event.setSource(hostView, virtualViewId)
        event.packageName = hostView.context.packageName
        return parent.requestSendAccessibilityEvent(hostView, event)
    }

    // The host node (id -1) lists the virtual views as children; other ids are filled by onPopulateNodeForVirtualView.
    override fun getAccessibilityNodeProvider(host: View): AccessibilityNodeProvider =
        object : AccessibilityNodeProvider() {
            override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo {
                if (virtualViewId == View.NO_ID) {
                    val node = AccessibilityNodeInfo(host)
                    host.onInitializeAccessibilityNodeInfo(node)
                    onPopulateNodeForHost(AccessibilityNodeInfoCompat(node))
                    ArrayList<Int?>().also { getVisibleVirtualViews(it) }.forEach { node.addChild(host, it!!) }
                    return node
                }
                val node = AccessibilityNodeInfo(host, virtualViewId)
                // Only enabled is preset, and no populated bounds, text or description are
                // checked, unlike ExploreByTouchHelper.
                node.isEnabled = true
                onPopulateNodeForVirtualView(virtualViewId, AccessibilityNodeInfoCompat(node))
                return node
            }

            override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
                if (virtualViewId == View.NO_ID) {
                    host.performAccessibilityAction(action, arguments)
                } else {
                    // Every action goes here, unlike ExploreByTouchHelper, which handles
                    // accessibility and keyboard focus actions itself first.
                    onPerformActionForVirtualView(virtualViewId, action, arguments)
                }
        }
}
