// Stand-in for Play services' AppSetIdClient interface.
package identity

import tasks.TaskResult

interface IdInfoProvider {
    fun getIdInfo(): TaskResult
}
