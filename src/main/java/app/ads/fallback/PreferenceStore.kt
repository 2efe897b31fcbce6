/*
 * Holds the AppLogger it is built with, for its callers to reach.
 */
package app.ads.fallback

import logging.AppLogger

class PreferenceStore(val logger: AppLogger)
