package script

class ScriptContext

/** Holds the event a script run may change; evaluate swaps in a snapshot to undo a run. */
class EventHolder(@JvmField var event: Any?)
