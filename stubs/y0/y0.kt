// Stands in for Compose pointerInput: no pointer events arrive here, so the modifier stays as it is.
package y0

object u_2 {
    @JvmStatic
    fun a(modifier: f0.l, key: Any?, block: Function2<Any?, Any?, Any?>): f0.l = modifier
}
