// Stand-in for Play services' AppSetIdClient interface.
package identity

import com.google.android.gms.tasks.Task

interface IdInfoProvider {
    fun getIdInfo(): Task<Any?>
}
