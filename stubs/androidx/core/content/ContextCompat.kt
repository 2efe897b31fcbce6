// Stands in for androidx.core's ContextCompat (checkSelfPermission).
package androidx.core.content

import android.content.Context
import android.os.Process

object ContextCompat {
    /**
     * Lacks the pre-API-33 notification-permission case.
     */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())
}
