/*
 * Walks a ByteString from front to back: position counts up from 0 toward limit, which the
 * constructor reads once from size(); a() returns bytes.d at the old position, and throws
 * NoSuchElementException once position reaches limit.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.j_2;

import java.util.NoSuchElementException;

public final class ByteIterator extends j_2 {
    public int position = 0;
    public final int limit;
    public final ByteString bytes;

    public ByteIterator(ByteString byteString) {
        this.bytes = byteString;
        this.limit = byteString.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }

    @Override
    public final byte a() {
        int i = this.position;
        if (i >= this.limit) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.bytes.d(i);
    }
}
