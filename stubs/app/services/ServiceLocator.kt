// Stand-in for the link opener registry: opens prefix + value as a VIEW intent.
package app.services

import android.content.Context
import android.content.Intent
import android.net.Uri

class LinkOpener {
    fun open(context: Context, prefix: String, value: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(prefix + value)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

class ServiceLocator {
    val linkOpener = LinkOpener()

    companion object {
        @JvmField
        val instance = ServiceLocator()
    }
}
