/*
 * Builds a KeyValueStore around the given callback.
 */
package storefactory

import callbacks.Callback
import store.KeyValueStore

object StoreFactory {
    fun create(callback: Callback) = KeyValueStore(callback)
}
