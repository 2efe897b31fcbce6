/*
 * Pairs an integer kind with a source; building from a migration gives kind 0.
 */
package sources

import migration.ContentMigration

class DataSource(val kind: Int, val source: Any) {
    constructor(migration: ContentMigration) : this(0, migration)
}
