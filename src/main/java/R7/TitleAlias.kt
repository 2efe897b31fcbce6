package R7

// The shrunk name of the home tab title.
typealias a_2 = app.quiz.main.TitleResource
