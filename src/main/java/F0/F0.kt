package F0

typealias q_2 = app.ui.actions.NavigateAction
