/*
 * Request body over a slice of a byte array: it reports byteCount as its length and writes only
 * that range.
 */
package app.http

import buffer.DataSink

class ByteArrayBody(private val bytes: ByteArray, private val contentType: ContentType, private val byteCount: Int, private val offset: Int) : RequestBody() {
  override fun contentLength(): Long {
    return byteCount.toLong()
  }

  override fun contentType(): ContentType {
    return contentType
  }

  override fun writeTo(sink: DataSink) {
    // Writes byteCount bytes starting at offset, so offset + byteCount must fit within the array.
    sink.write(bytes, offset, byteCount)
  }
}
