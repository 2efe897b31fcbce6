package w9

typealias G_2 = app.ui.intent.UrlIntentLauncher
