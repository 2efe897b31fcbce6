/*
 * Holds a DAO, an integer kind and a mapper; the secondary constructor leaves the DAO null.
 */
package repository

import mappers.Mapper

class DataRepository(val dao: Any?, val kind: Int, val mapper: Any) {
    constructor(kind: Int, mapper: Mapper) : this(null, kind, mapper)
}
