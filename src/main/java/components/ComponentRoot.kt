/*
 * An empty marker interface with no members.
 */
package components

interface ComponentRoot
