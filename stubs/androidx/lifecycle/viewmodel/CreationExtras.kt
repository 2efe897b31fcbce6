// Stands in for androidx.lifecycle.viewmodel.CreationExtras and its Empty extras.
package androidx.lifecycle.viewmodel

abstract class CreationExtras {
    object Empty : CreationExtras()
}
