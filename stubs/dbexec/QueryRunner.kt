// Stand-in for Room's CoroutinesRoom under its short alias.
package dbexec

typealias QueryRunner = androidx.room.CoroutinesRoom
