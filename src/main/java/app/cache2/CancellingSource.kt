/*
 * Wraps a response body source so that every byte read is also written into a cache sink, and the
 * cache sink is closed at end of stream. A read error, or a close whose remaining bytes can't be
 * drained, calls the Canceller instead, and the canceled flag keeps either outcome to at most
 * once.
 */
package app.cache2

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.internal.discard
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout

class CancellingSource(private val source: BufferedSource, private val canceller: Canceller, private val cacheSink: BufferedSink) : Source {
    private var canceled = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        val result: Long
        try {
            result = source.read(sink, byteCount)
        } catch (e: IOException) {
            if (!canceled) {
                canceled = true
                canceller.cancel()
            }
            throw e
        }
        if (result == -1L) {
            if (!canceled) {
                canceled = true
                cacheSink.close()
            }
            return -1L
        }
        // Mirror the bytes just read into the cache sink
        sink.copyTo(cacheSink.buffer, sink.size - result, result)
        // sink may already hold data, so only its last result bytes are new: with 10 bytes before
        // and 5 read, offsets 5 to 9 are copied.
        cacheSink.emitCompleteSegments()
        return result
    }

    override fun timeout(): Timeout {
        return source.timeout()
    }

    override fun close() {
        // discard reads the rest through this source, so a body ending within 100 ms still reaches
        // the cache.
        if (!canceled && !this.discard(100, TimeUnit.MILLISECONDS)) {
            canceled = true
            canceller.cancel()
        }
        source.close()
    }
}
