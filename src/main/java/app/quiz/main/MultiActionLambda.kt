package app.quiz.main

import D2.g_2
import D2.w_2
import M2.b_2
import M2.m_2
import N2.q_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import java.util.UUID

/**
 * kind selects the behaviour and how first, second and third are cast. A mismatched argument
 * throws ClassCastException.
 */
class MultiActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (kind) {
            // The dialog callback runs before the follow-up action.
            0 -> {
                (first as (LinkInfo?) -> Unit).invoke(second as LinkInfo?)
                (third as () -> Unit).invoke()
                Unit
            }

            1 -> {
                val updater = first as q_2
                val key = second as UUID
                val uuid = key.toString()
                val progress = third as g_2
                w_2.d().a(
                    q_2.c,
                    "Updating progress for $key ($progress)",
                )
                val database: WorkDatabase = updater.a
                database.c()
                try {
                    // An unknown id means progress was set after the work finished, which is
                    // reported as an error.
                    val workSpec = database.w().g(uuid)
                        ?: throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a ListenableWorker" +
                                    " signals completion of work by returning an instance of Result.",
                        )
                    // 2 marks the RUNNING state
                    if (workSpec.b == 2) {
                        val progressEntry = m_2(uuid, progress)
                        val progressDao = database.v()
                        val roomDatabase = progressDao.b as WorkDatabase_Impl
                        roomDatabase.b()
                        roomDatabase.c()
                        try {
                            (progressDao.c as b_2).h(progressEntry)
                            roomDatabase.p()
                        } finally {
                            roomDatabase.j()
                        }
                    } else {
                        w_2.d().g(
                            q_2.c,
                            "Ignoring setProgressAsync(...). WorkSpec ($uuid) is not in a" +
                                    " RUNNING state.",
                        )
                    }
                    database.p()
                } catch (e: Throwable) {
                    w_2.d().c(q_2.c, "Error updating Worker progress", e)
                    throw e
                } finally {
                    database.j()
                }
                // The progress branch always returns null.
                null
            }

            else -> {
                // Only factory kind 0 is supported. Any other kind throws.
                when ((third as DataHolderFactory).kind) {
                    0 -> {
                        val string = (second as Context).getString(2131820594)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(string))
                        (first as (Intent) -> Unit).invoke(intent)
                        Unit
                    }

                    else -> throw IllegalStateException("Res not created in default factory")
                }
            }
        }
    }

    /**
     * Fixes kind to 2, so invoke takes the intent branch, and maps the arguments to first =
     * callback, second = context, third = factory.
     */
    constructor(
        context: Context,
        factory: DataHolderFactory,
        callback: (Intent) -> Unit,
    ) : this(callback, context, factory, 2)
}
