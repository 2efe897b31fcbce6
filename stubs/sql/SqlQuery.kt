// Stand-in for Room's RoomSQLiteQuery under its short alias.
package sql

typealias SqlQuery = androidx.room.RoomSQLiteQuery
