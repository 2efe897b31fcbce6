/*
 * Wraps a single integer kind; the class has no behaviour of its own.
 */
package callbacks

class Callback(val kind: Int)
