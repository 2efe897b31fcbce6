// Stands in for Compose foundation's TextDragObserver.
package H

interface g0_2
