// Stand-in for androidx.collection.SimpleArrayMap.
package collection

class SimpleMap<K, V> : HashMap<K, V>()
