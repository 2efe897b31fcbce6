/*
 * A cache strategy implementation with no members of its own.
 */
package sharedcache

import config.CacheStrategy

class ConcurrentCache : CacheStrategy
