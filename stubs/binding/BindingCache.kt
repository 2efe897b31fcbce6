// Stands in for DivKit's view binder cache (no members called).
package binding

class BindingCache
