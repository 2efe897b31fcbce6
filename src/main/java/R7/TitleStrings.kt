package R7

import app.quiz.main.TitleResource
import com.cyravel.quiz.R

// The tab title string of each home title.
val TitleResource.titleRes: Int
    get() = when (this) {
        TitleResource.ARCADE -> R.string.mode_arcade
        TitleResource.TRAIN -> R.string.mode_train
        TitleResource.ERROR -> R.string.mode_error
        TitleResource.FAVORITE -> R.string.mode_favorite
        TitleResource.NONE -> R.string.mode_none
    }
