package transition

/** Delay between quests in milliseconds. */
enum class Transition(val value: Double) {
    TRANSITION1000(1000.0),
    TRANSITION2000(2000.0),
    TRANSITION3000(3000.0),
}
