/*
 * Holders that pair a coroutine scope with a suspending retry or sync action, and callback holders
 * that receive them; the top-level functions just run the stored action.
 */
package app.updates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface UpdateTarget

/** Keeps the one retry job of an update; the retry runs in the controller's scope. */
class UpdateController(val scope: CoroutineScope, private val retry: suspend () -> Unit) : UpdateTarget {
    var job: Job? = null

    internal suspend fun retry() = retry.invoke()
}

internal suspend fun retryErrorUpdate(controller: UpdateController) = controller.retry()

fun interface UpdateRecordHolder {
    fun publish()
}

interface SectionUpdateHolder

class SectionState(val scope: CoroutineScope, private val sync: suspend () -> Unit) : SectionUpdateHolder {
    internal suspend fun sync() = sync.invoke()
}

internal suspend fun syncSections(section: SectionState) = section.sync()

/**
 * Each of these providers only stores a callback that receives the matching holder type.
 */
class EventDispatcher(val onErrorUpdate: (UpdateTarget) -> Unit)

class ClockProvider(val onRecordUpdate: (UpdateRecordHolder) -> Unit)

class StatsProvider(val onSectionUpdate: (SectionUpdateHolder) -> Unit)

class HistoryProvider
