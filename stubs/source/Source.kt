// Stand-in for the source type DataHolder keeps with a synchronized map.
package source

interface Source
