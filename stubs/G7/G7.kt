// Stands in for DivKit's shape template: e the kind, b and h the start and end values.
package G7

enum class Q0_2 { FADE, SLIDE, SCALE, SET, CHANGE_BOUNDS, NONE }

class R0_2(@JvmField val e: v7.e_2, @JvmField val b: v7.e_2?, @JvmField val h: v7.e_2?)
