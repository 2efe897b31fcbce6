// Stands in for okhttp3.Headers: alternating names and values.
package okhttp3

class Headers(@JvmField val namesAndValues: Array<String>)
