// Stand-in for the link-handler interface of the merged library code.
package app.handlers

interface LinkHandler {
    fun handle(value: String): Boolean
}
