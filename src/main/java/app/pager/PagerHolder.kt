package app.pager

class PagerHolder(@JvmField val pager: Any?)
