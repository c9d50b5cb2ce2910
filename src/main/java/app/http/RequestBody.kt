/*
 * Subclasses supply a content type and write their bytes to a sink; the length defaults to -1.
 */
package app.http

import buffer.DataSink

abstract class RequestBody {
    open fun contentLength(): Long = -1

    abstract fun contentType(): ContentType
    abstract fun writeTo(sink: DataSink)

    companion object
}
