// Stand-in for Play services' Api.ApiOptions.NoOptions.
package clientapi

class ClientOptions {
    companion object {
        @JvmField
        val DEFAULT = ClientOptions()
    }
}
