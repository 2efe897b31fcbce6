package app.emojiview

import android.widget.TextView
import androidx.compose.runtime.ParcelableSnapshotMutableState
import app.emoji.EmojiLoader
import app.quiz.support.MultiTypeHolder
import app.state.ConstantState

class TextViewHolder(@JvmField val view: TextView)

/**
 * On load the holder's target becomes a constant state of the result, and a success sets the
 * observed state to true.
 */
class LoadStateCallback(
    private val state: ParcelableSnapshotMutableState,
    private val holder: MultiTypeHolder,
) : EmojiLoader.InitCallback() {
    override fun onInitialized() {
        holder.target = ConstantState(true)
        state.value = true
    }

    override fun onFailed(throwable: Throwable?) {
        holder.target = ConstantState(false)
    }
}
