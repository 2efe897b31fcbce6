/*
 * Names one permission to request as a plain string.
 */
package app.permissions

data class PermissionRequest(val permission: String)
