/*
 * Wraps three untyped values and a kind number in one no-argument function, and invoke casts the
 * values to do one of three jobs. Kind 0 passes second to the function in first, then calls third.
 * Kind 1 records WorkManager progress data for a work id. Any other kind opens the store page
 * through a callback, and the secondary constructor builds that case with kind 2.
 */
package app.quiz.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.Data
import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.WorkProgressUpdater
import com.cyravel.quiz.R
import java.util.UUID

class MultiActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (first as (LinkInfo?) -> Unit).invoke(second as LinkInfo?)
                (third as () -> Unit).invoke()
                Unit
            }

            1 -> {
                val updater = first as WorkProgressUpdater
                // Second is the work id. Its string form is the key for both the WorkSpec lookup
                // and the progress row.
                val key = second as UUID
                val uuid = key.toString()
                val progress = third as Data
                Logger.get().debug(
                    WorkProgressUpdater.TAG,
                    "Updating progress for $key ($progress)",
                )
                // The outer transaction covers both the lookup and the insert. If
                // setTransactionSuccessful is not reached, endTransaction rolls the work back.
                val database: WorkDatabase = updater.mWorkDatabase
                database.beginTransaction()
                try {
                    val workSpec = database.workSpecDao().getWorkSpec(uuid)
                        ?: throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a ListenableWorker" +
                                    " signals completion of work by returning an instance of Result.",
                        )
                    // 2 marks the RUNNING state
                    if (workSpec.state == 2) {
                        // Progress is stored only while the work is running. In any other state it
                        // is logged and skipped, and the outer transaction still commits.
                        val progressEntry = WorkProgress(uuid, progress)
                        val progressDao = database.workProgressDao()
                        val roomDatabase = progressDao.__db as WorkDatabase_Impl
                        roomDatabase.assertNotSuspendingTransaction()
                        roomDatabase.beginTransaction()
                        try {
                            progressDao.__insertionAdapterOfWorkProgress.insert(progressEntry)
                            roomDatabase.setTransactionSuccessful()
                        } finally {
                            roomDatabase.endTransaction()
                        }
                    } else {
                        Logger.get().warning(
                            WorkProgressUpdater.TAG,
                            "Ignoring setProgressAsync(...). WorkSpec ($uuid) is not in a" +
                                    " RUNNING state.",
                        )
                    }
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    // Failures are logged and rethrown, and the finally block still ends the
                    // transaction.
                    Logger.get().error(WorkProgressUpdater.TAG, "Error updating Worker progress", e)
                    throw e
                } finally {
                    database.endTransaction()
                }
                // Kind 1 returns null, while the other kinds return Unit.
                null
            }

            else -> {
                // Only factory kind 0 reads the store URL from resources and passes a view intent
                // to the callback. Every other kind throws.
                when ((third as DataHolderFactory).kind) {
                    0 -> {
                        val url = (second as Context).getString(R.string.store_url)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        (first as (Intent) -> Unit).invoke(intent)
                        Unit
                    }

                    else -> throw IllegalStateException("Res not created in default factory")
                }
            }
        }
    }

    /**
     * Puts callback, context and factory into first, second and third, and selects kind 2, the
     * store-intent case.
     */
    constructor(
        context: Context,
        factory: DataHolderFactory,
        callback: (Intent) -> Unit,
    ) : this(callback, context, factory, 2)
}
