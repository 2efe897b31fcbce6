/*
 * An empty class carrying neither state nor behaviour.
 */
package app.ui

class MenuHolder
