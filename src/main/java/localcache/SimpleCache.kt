/*
 * A CacheStrategy implementation with no state or members of its own.
 */
package localcache

import config.CacheStrategy

class SimpleCache : CacheStrategy
