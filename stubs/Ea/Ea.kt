// Stands in for kotlinx.coroutines.sync: d_2 a mutex, c_2 a waiter holding its owner.
package Ea

import kotlinx.coroutines.sync.Mutex

class c_2(val c: Any?)

class d_2(val mutex: Mutex = Mutex()) {
    fun f(owner: Any?) = mutex.unlock(owner)
}
