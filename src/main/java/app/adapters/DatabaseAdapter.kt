package app.adapters

/** Statement adapter the content DAOs keep for their database. */
class DatabaseAdapter(val database: Any?, val kind: Int)
