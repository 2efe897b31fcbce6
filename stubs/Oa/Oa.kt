// Stands in for okhttp3.Headers: alternating names and values.
package Oa

class l(@JvmField val a: Array<String>)
