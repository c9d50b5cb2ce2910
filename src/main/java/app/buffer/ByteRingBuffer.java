/*
 * Holds a fixed number of equally sized byte chunks and expands them into a two-dimensional byte
 * array. toByteMatrix repeats each byte xScale times across and each chunk yScale times down, with
 * the first chunk ending up in the bottom rows. index starts at -1, so current() throws until
 * index is set to a valid position.
 */
package app.buffer;

import bytes.ByteChunk;

/**
 * A buffer of byte chunks. Each chunk has the same capacity, and 'length' chunks are held.
 */
public final class ByteRingBuffer {

    public final ByteChunk[] buffers;
    public final int count;
    public final int stride;
    public int index;

    public ByteRingBuffer(int length, int capacity) {
        buffers = new ByteChunk[length];
        for (int i = 0; i < buffers.length; i++) {
            // Each chunk is allocated larger than stride; for capacity 10 this gives (10 + 4) * 17
            // + 1 = 239 bytes against a stride of 170.
            buffers[i] = new ByteChunk((capacity + 4) * 17 + 1);
        }
        this.stride = capacity * 17;
        this.count = length;
        this.index = -1;
    }

    public ByteChunk current() {
        return buffers[index];
    }

    public byte[][] toByteMatrix(int xScale, int yScale) {
        final byte[][] payload = new byte[count * yScale][stride * xScale];
        for (int y = 0; y < (count * yScale); y++) {
            // rows are filled in reverse order
            int i = (count * yScale) - y - 1;
            // With count 2 and yScale 3, y values 0 to 2 read chunk 0 and land in rows 5 to 3, and
            // y values 3 to 5 read chunk 1 and land in rows 2 to 0.
            ByteChunk buffer = buffers[y / yScale];
            // The row width follows the chunk's data length times xScale, not stride, and this
            // array replaces the row allocated above.
            byte[] line = new byte[((byte[]) buffer.data).length * xScale];
            for (int x = 0; x < (((byte[]) buffer.data).length * xScale); x++) {
                line[x] = ((byte[]) buffer.data)[x / xScale];
            }
            payload[i] = line;
        }
        return payload;
    }
}
