/*
 * Two game modes, each with the id that record rows store as modeId.
 */
package mode

enum class GameMode(val id: Int) {
    ARCADE(0),
    TRAIN(1),
}
