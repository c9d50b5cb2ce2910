/*
 * Request body that wraps a ByteContent: its size is the reported length, and the whole content is
 * written to the sink.
 */
package app.http

import buffer.ByteContent
import buffer.DataSink

class ByteStringBody(private val content: ByteContent, private val contentType: ContentType) : RequestBody() {
  override fun contentLength(): Long {
    return content.size().toLong()
  }

  override fun contentType(): ContentType {
    return contentType
  }

  override fun writeTo(sink: DataSink) {
    sink.write(content)
  }
}
