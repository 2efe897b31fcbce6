/*
 * Lists the actions the home screen sends to its view model. Actions without data are singleton
 * data objects. Actions with data are plain classes, so two instances holding equal values are
 * still not equal.
 */
package app.quiz.main

/**
 * Sealed, so a when that covers every action needs no else branch.
 */
sealed interface HomeAction

class ActionShowMessage(val text: QuizModel) : HomeAction

class ActionSelectCategory(val model: TitleResource) : HomeAction

data object ActionDialogDismissed : HomeAction

data object ActionNone : HomeAction

class ActionAdResult(val result: LinkInfo) : HomeAction

data object ActionMenuClick : HomeAction

class ActionRewardFailed(val error: AdError?) : HomeAction

class ActionRewardLoaded(val error: AdError?) : HomeAction

data object ActionCloseBanner : HomeAction

class ActionOpenGame(val model: QuizModel) : HomeAction

data object ActionStateChanged : HomeAction

data object ActionToastShown : HomeAction

data object ActionClearError : HomeAction

data object ActionProgressDialogDismissed : HomeAction

data object ActionDialogCancelled : HomeAction

data object ActionNavigationHandled : HomeAction

data object ActionTextCleared : HomeAction

data object ActionAdLoaded : HomeAction
