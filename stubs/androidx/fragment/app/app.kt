// Stands in for the fragment library's special-effects operation (S_2), menu provider (z_2) and menu dispatch of FragmentManager.
package androidx.fragment.app

open class Fragment {
    open fun onOptionsItemSelected(): Boolean = false

    open fun onPrepareOptionsMenu() {}
}

class FragmentManager {
    @JvmField
    val fragments = ArrayList<Fragment>()

    /** dispatchOptionsItemSelected: true once a fragment handles it. */
    fun o(): Boolean = fragments.any { it.onOptionsItemSelected() }

    /** dispatchPrepareOptionsMenu */
    fun s() = fragments.forEach { it.onPrepareOptionsMenu() }
}

/** The fragment manager's menu provider. */
class z_2(@JvmField val a: FragmentManager)

class S_2(@JvmField val fragment: Fragment?) {
    override fun toString() = "Operation {" + Integer.toHexString(System.identityHashCode(this)) + "} {fragment = $fragment}"
}
