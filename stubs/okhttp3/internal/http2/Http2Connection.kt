// Stands in for okhttp3's HTTP/2 connection (okhttp3.internal.http2): a writer of PING frames (RFC 7540 6.7)
// and closing with a cause.
package okhttp3.internal.http2

import java.io.DataOutputStream
import java.io.IOException
import java.io.OutputStream

class Http2Writer(sink: OutputStream) {
    private val out = DataOutputStream(sink)

    fun ping(reply: Boolean, payload1: Int, payload2: Int) {
        out.writeShort(0)
        out.writeByte(8)
        out.writeByte(6)
        out.writeByte(if (reply) 1 else 0)
        out.writeInt(0)
        out.writeInt(payload1)
        out.writeInt(payload2)
        out.flush()
    }
}

class Http2Connection(private val sink: OutputStream) {
    @JvmField val writer = Http2Writer(sink)

    var closeCause: IOException? = null
        private set

    fun close(connectionCode: Int, streamCode: Int, cause: IOException?) {
        closeCause = cause
        try {
            sink.close()
        } catch (_: IOException) {
        }
    }
}
