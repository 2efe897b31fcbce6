// Stands in for the fragment library's special-effects operation (SpecialEffectsController.Operation), menu
// provider (z_2) and menu dispatch of FragmentManager.
package androidx.fragment.app

open class Fragment {
    open fun onOptionsItemSelected(): Boolean = false

    open fun onPrepareOptionsMenu() {}
}

class FragmentManager {
    @JvmField
    val fragments = ArrayList<Fragment>()

    /** True once a fragment handles it. */
    fun dispatchOptionsItemSelected(): Boolean = fragments.any { it.onOptionsItemSelected() }

    fun dispatchPrepareOptionsMenu() = fragments.forEach { it.onPrepareOptionsMenu() }
}

/** The fragment manager's menu provider. */
class z_2(@JvmField val a: FragmentManager)

class SpecialEffectsController {
    class Operation(@JvmField val fragment: Fragment?) {
        override fun toString() = "Operation {" + Integer.toHexString(System.identityHashCode(this)) + "} {fragment = $fragment}"
    }
}
