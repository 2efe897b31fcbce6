/*
 * Pairs a LinkProvider with an integer kind; it has no methods.
 */
package linking

import app.remoteconfig.LinkProvider

class LinkAction(val linkProvider: LinkProvider, val kind: Int)
