package D9

// The shrunk names of the home view model and its state.
typealias j0_2 = app.quiz.main.HomeViewModel
typealias b0_2 = app.quiz.main.HomeUiState
