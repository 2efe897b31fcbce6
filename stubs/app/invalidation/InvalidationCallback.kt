// Stand-in for Room's InvalidationTracker.Observer callback.
package app.invalidation

interface InvalidationCallback
