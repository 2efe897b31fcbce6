// Stand-in for Room's CoroutinesRoom under its short alias.
package dbutil

typealias QueryExecutor = androidx.room.CoroutinesRoom
