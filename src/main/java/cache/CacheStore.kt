/*
 * Holds an AppLogger for caching code; the class has no other state or behaviour.
 */
package cache

import logging.AppLogger

class CacheStore(val logger: AppLogger)
