// Stands in for Hilt's GeneratedComponentManager (b = generatedComponent).
package S9

interface b_2 {
    fun b(): Any
}
