// Stands in for kotlinx.coroutines.android.HandlerContext (d is its handler).
package wa

import android.os.Handler

class d_2(val d: Handler)
