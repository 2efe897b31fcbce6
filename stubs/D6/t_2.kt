// Stands in for DivKit's Div2View under its shrunk name.
package D6

typealias t_2 = core.DivView
