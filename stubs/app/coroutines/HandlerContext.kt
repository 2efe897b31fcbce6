// Stands in for kotlinx.coroutines.android.HandlerContext (its handler is private to the library,
// whose class of this name the stand-in may not replace).
package app.coroutines

import android.os.Handler

class HandlerContext(val handler: Handler)
