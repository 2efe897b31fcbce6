/*
 * Default settings whose edition starts as LITE and can be reassigned.
 */
package settings

import edition.AppEdition

class DefaultSettings {
    var edition = AppEdition.LITE
}
