// Stands in for a shrunk library class: the radial-gradient centre base.
package db

open class b_2
