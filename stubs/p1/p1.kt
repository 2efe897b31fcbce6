// Stands in for androidx.core's ContextCompat (a_2.a = checkSelfPermission).
package p1

import android.content.Context
import android.os.Process

object a_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())
}
