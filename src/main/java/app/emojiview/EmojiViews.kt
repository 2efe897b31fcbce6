package app.emojiview

import android.widget.TextView
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.text.platform.ImmutableBool
import androidx.emoji2.text.EmojiCompat
import app.quiz.support.MultiTypeHolder

class TextViewHolder(@JvmField val view: TextView)

/**
 * On load the holder's target becomes a constant state of the result, and a success sets the
 * observed state to true.
 */
class LoadStateCallback(
    private val state: ParcelableSnapshotMutableState,
    private val holder: MultiTypeHolder,
) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        holder.target = ImmutableBool(true)
        state.value = true
    }

    override fun onFailed(throwable: Throwable?) {
        holder.target = ImmutableBool(false)
    }
}
