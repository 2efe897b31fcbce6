// Stands in for a shrunk androidx.compose.material3 state with two positions (v2_2).
package Q

// A two-position sheet/scroll state: b() moves it open with animation, c() snaps it back.
class v2_2 {
    var a = false
        private set

    suspend fun b() {
        a = true
    }

    suspend fun c() {
        a = false
    }
}
