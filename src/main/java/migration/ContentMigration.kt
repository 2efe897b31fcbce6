/*
 * An empty class with no state or members.
 */
package migration

class ContentMigration
