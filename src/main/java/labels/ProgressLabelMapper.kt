/*
 * Maps a game mode to a label that holds its string resource.
 */
package labels

import com.cyravel.quiz.R
import mode.GameMode

class LabelResource(val titleRes: Int)

class ProgressLabelMapper {
    companion object {
        /**
         * The when has no else branch, so adding a GameMode value fails compilation until a
         * resource is mapped here.
         */
        fun mapMode(mode: GameMode) = LabelResource(
            when (mode) {
                GameMode.ARCADE -> R.string.mode_arcade
                GameMode.TRAIN -> R.string.mode_train
            },
        )
    }
}
