package supplier

typealias LazyInitializer = initializers.LazyInitializer
