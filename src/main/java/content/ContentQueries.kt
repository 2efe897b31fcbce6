package content

/** Statement adapter the content DAOs keep for their database. */
class ContentQueries(val database: Any?, val kind: Int)
