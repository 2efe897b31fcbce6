// Stand-in for androidx.room.InvalidationTracker and its Observer callback.
package androidx.room

class InvalidationTracker(
    val database: RoomDatabase,
    val shadowTablesMap: Map<String, String>,
    val viewTables: Map<String, Set<String>>,
    vararg val tableNames: String,
) {
    interface Observer
}
