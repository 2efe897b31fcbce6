/*
 * A plain View subclass that is open for extension, and an empty handle class.
 */
package widget

import android.content.Context
import android.view.View

open class FocusView(context: Context) : View(context)

class FocusHandle
