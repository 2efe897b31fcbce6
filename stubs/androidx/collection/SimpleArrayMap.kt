// Stand-in for androidx.collection.SimpleArrayMap.
package androidx.collection

class SimpleArrayMap<K, V> : HashMap<K, V>()
