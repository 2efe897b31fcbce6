/*
 * A key-value store that only holds the callback it was built with.
 */
package store

class KeyValueStore(val callback: callbacks.Callback)
