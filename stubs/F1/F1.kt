// Stands in for androidx.customview.widget.ExploreByTouchHelper: virtual views of a host view for accessibility.
package F1

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import C1.g_2

abstract class a_2(private val hostView: View) : View.AccessibilityDelegate() {
    abstract fun o(x: Float, y: Float): Int

    abstract fun p(virtualViewIds: ArrayList<Int?>)

    abstract fun w(virtualViewId: Int, node: g_2)

    abstract fun u(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean

    open fun x(virtualViewId: Int, hasFocus: Boolean) {}

    open fun v(n: g_2) {}

    // Sends an event from a virtual view; false when accessibility is off or the host is detached.
    fun z(virtualViewId: Int, eventType: Int): Boolean {
        val manager = hostView.context.getSystemService(AccessibilityManager::class.java)
        val parent = hostView.parent
        if (manager?.isEnabled != true || parent == null) return false
        val event = AccessibilityEvent(eventType)
        event.setSource(hostView, virtualViewId)
        event.packageName = hostView.context.packageName
        return parent.requestSendAccessibilityEvent(hostView, event)
    }

    // The host node (id -1) lists the virtual views as children; other ids are filled by w.
    override fun getAccessibilityNodeProvider(host: View): AccessibilityNodeProvider =
        object : AccessibilityNodeProvider() {
            override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo {
                if (virtualViewId == View.NO_ID) {
                    val node = AccessibilityNodeInfo(host)
                    host.onInitializeAccessibilityNodeInfo(node)
                    v(g_2(node))
                    ArrayList<Int?>().also { p(it) }.forEach { node.addChild(host, it!!) }
                    return node
                }
                val node = AccessibilityNodeInfo(host, virtualViewId)
                node.isEnabled = true
                w(virtualViewId, g_2(node))
                return node
            }

            override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
                if (virtualViewId == View.NO_ID) {
                    host.performAccessibilityAction(action, arguments)
                } else {
                    u(virtualViewId, action, arguments)
                }
        }
}
