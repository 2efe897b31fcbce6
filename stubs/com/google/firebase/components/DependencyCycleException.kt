// Stands in for com.google.firebase.components.DependencyCycleException.
package com.google.firebase.components

class DependencyCycleException(message: String) : RuntimeException(message)
