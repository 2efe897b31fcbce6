// Stands in for kotlinx.serialization.builtins (y is the nullable serializer).
package F9

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object b_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun y(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}
