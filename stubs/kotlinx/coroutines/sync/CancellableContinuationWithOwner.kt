// Stands in for kotlinx.coroutines.sync.MutexImpl.CancellableContinuationWithOwner (private to the
// library): a mutex waiter holding its owner.
package kotlinx.coroutines.sync

class CancellableContinuationWithOwner(val owner: Any?)
