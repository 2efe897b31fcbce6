// Stand-in for the selection type.
package selection

interface Selection
