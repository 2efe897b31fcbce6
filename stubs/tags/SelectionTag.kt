// Stand-in for the selection tag enum.
package tags

enum class SelectionTag {
    DEFAULT,
}
