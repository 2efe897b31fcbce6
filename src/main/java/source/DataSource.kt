/*
 * A marker data source interface, and a wrapper that holds one instance.
 */
package source

interface DataSource

class DataSourceWrapper(@JvmField val source: DataSource)
