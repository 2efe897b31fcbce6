/*
 * Each invocation only calls publish on the given holder.
 */
package app.updates

/**
 * Reference to `onRecordUpdate`.
 */
internal object RecordUpdateAction : (UpdateRecordHolder) -> Unit {

    override fun invoke(record: UpdateRecordHolder) {
        record.publish()
    }
}
