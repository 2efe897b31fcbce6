// Stands in for a shrunk DivKit class: the radial-gradient radius base.
package h9

abstract class d_2
