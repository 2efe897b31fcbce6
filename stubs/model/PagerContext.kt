// Stands in for DivKit's pager environment (no members called).
package model

class PagerContext
