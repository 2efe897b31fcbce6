// Stand-in for the merged library Runnable: kind 27 is the AppSet id store's daily expiry check.
package runnables

import idclient.IdStore

class IndexedRunnable(val kind: Int, val target: Any?) : Runnable {
    override fun run() = (target as IdStore).clearExpired()
}
