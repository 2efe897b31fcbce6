// Stands in for the view wrapper whose c is the window insets controller (db.b_2).
package U5

class c_2(@JvmField val c: Any)
