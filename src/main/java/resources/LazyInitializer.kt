package resources

typealias LazyInitializer = initializers.LazyInitializer
