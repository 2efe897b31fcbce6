package app.ads

/** The ad a load produced. */
data class LoadResult(val ad: Any?)
