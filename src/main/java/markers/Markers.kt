/*
 * Two empty marker interfaces with no members.
 */
package markers

interface ComponentMarker

interface EntryPointMarker
