// Stands in for a Material button listener interface whose members the app does not call.
package com.google.android.material.button

interface a_2
