package app.extras

import app.lifecycle.CreationExtras

class EmptyExtras private constructor() : CreationExtras() {
    companion object {
        @JvmField
        val INSTANCE = EmptyExtras()
    }
}
