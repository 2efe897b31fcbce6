package handler

import com.google.android.gms.tasks.Task

fun interface TaskHandler {
    fun processTask(task: Task<*>): Task<*>?
}
