package dispatchers

typealias DispatcherProvider = app.dispatchers.DispatchersProvider
