// Stand-in for androidx.room.EntityInsertionAdapter: runs its insert statement with the values an entity binds.
package androidx.room

abstract class EntityInsertionAdapter<T>(private val database: RoomDatabase) {
    protected abstract fun createQuery(): String

    protected abstract fun bind(entity: T): Array<Any?>

    fun insert(entity: T) {
        database.openHelper.writableDatabase.execSQL(createQuery(), bind(entity))
    }
}
