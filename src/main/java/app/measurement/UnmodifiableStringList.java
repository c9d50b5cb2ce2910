/*
 * Read-only list view over a LazyStringView. size, getRaw, get and asUnmodifiableList forward to
 * the delegate. addBytes throws UnsupportedOperationException, as do AbstractList's default add,
 * set and remove.
 */
package app.measurement;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements RandomAccess, LazyStringView {
    public final LazyStringView delegate;

    public UnmodifiableStringList(LazyStringView lazyStringView) {
        this.delegate = lazyStringView;
    }

    @Override
    public final List<?> asUnmodifiableList() {
        return this.delegate.asUnmodifiableList();
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new com.google.android.gms.internal.measurement.n_2(this, i);
    }

    @Override
    public final Iterator<String> iterator() {
        return new com.google.android.gms.internal.measurement.o_2(this);
    }

    @Override
    public final LazyStringView mutableCopy() {
        return this;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Object getRaw(int i) {
        return this.delegate.getRaw(i);
    }

    @Override
    public final void addBytes(ByteString byteString) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object get(int i) {
        // Requires the delegate to be a LazyStringList; any other LazyStringView makes this cast
        // throw ClassCastException.
        return ((LazyStringList) this.delegate).get(i);
    }
}
