// Stands in for Hilt's GeneratedComponentManager (dagger.hilt.internal).
package dagger.hilt.internal

interface GeneratedComponentManager {
    fun generatedComponent(): Any
}
