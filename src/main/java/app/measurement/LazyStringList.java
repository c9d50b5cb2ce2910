/*
 * List of strings whose entries may be stored as String, ByteString or raw byte arrays. Entries
 * are decoded as UTF-8 only when read. get writes the decoded String back into the slot only when
 * the source bytes are valid UTF-8, so invalid entries are decoded again on every read. Every
 * structural mutator calls ensureIsMutable first and then bumps modCount.
 */
package app.measurement;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends AbstractStringList implements RandomAccess, LazyStringView {
    static {
        new LazyStringList(10).isMutable = false;
    }

    /**
     * Converts a stored element to String without caching it. An empty ByteString gives "".
     * Anything that is neither a String nor a ByteString is cast to byte[], so any other type
     * throws ClassCastException.
     */
    public static String asString(Object object) {
        String result;
        if (object instanceof String) {
            result = (String) object;
        } else if (object instanceof ByteString) {
            ByteString byteString = (ByteString) object;
            Charset charset = Charsets.UTF_8;
            if (byteString.size() == 0) {
                result = "";
            } else {
                result = byteString.toString(charset);
            }
        } else {
            byte[] bytes = (byte[]) object;
            result = new String(bytes, Charsets.UTF_8);
        }
        return result;
    }

    public final List<Object> list;
    public LazyStringList() {
        this(10);
    }

    /**
     * i is only the initial capacity of the backing ArrayList; the list starts empty.
     */
    public LazyStringList(int i) {
        ArrayList<Object> arrayList = new ArrayList<>(i);
        this.list = arrayList;
    }

    /**
     * Uses the given list directly as backing storage, so later changes to arrayList show through
     * this list.
     */
    public LazyStringList(ArrayList<Object> arrayList) {
        this.list = arrayList;
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        this.ensureIsMutable();
        // A lazy source is read through its asUnmodifiableList view rather than get. Its elements
        // are therefore added in whatever form that view holds, possibly as bytes.
        if (c instanceof LazyStringView) {
            c = ((LazyStringView) c).asUnmodifiableList();
        }
        boolean success = this.list.addAll(index, c);
        this.modCount++;
        return success;
    }

    @Override
    public final void add(int index, Object obj) {
        // The String cast runs before the mutability check, so a non-String argument throws
        // ClassCastException even on an immutable list.
        String element = (String) obj;
        ensureIsMutable();
        this.list.add(index, element);
        this.modCount++;
    }

    @Override
    public final void clear() {
        ensureIsMutable();
        list.clear();
        modCount++;
    }

    @Override
    public final String get(int i) {
        Object object = list.get(i);
        String result;
        if (object instanceof String) {
            result = (String) object;
        } else if (object instanceof ByteString) {
            ByteString byteString = (ByteString) object;
            Charset charset = Charsets.UTF_8;
            if (byteString.size() == 0) {
                result = "";
            } else {
                result = byteString.toString(charset);
            }
            // Only valid UTF-8 is cached back. The write uses list.set without bumping modCount,
            // because the decoded text stands for the same element.
            if (byteString.isValidUtf8()) {
                list.set(i, result);
            }
        } else {
            byte[] bytes = (byte[]) object;
            result = new String(bytes, Charsets.UTF_8);
            // A result of 0 from the whole-array check, started from state 0, is taken as valid
            // UTF-8.
            boolean isValidUtf8 = Utf8Processor.processor.partialIsValidUtf8(0, bytes, 0, bytes.length) == 0;
            if (isValidUtf8) {
                list.set(i, result);
            }
        }
        return result;
    }

    @Override
    public final List<?> asUnmodifiableList() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public final LazyStringView mutableCopy() {
        // A mutable list is returned wrapped in UnmodifiableStringList, and an immutable one is
        // returned as it is.
        return isMutable ? new UnmodifiableStringList(this) : this;
    }

    @Override
    public final Object getRaw(int index) {
        return list.get(index);
    }

    @Override
    public final void addBytes(ByteString byteString) {
        ensureIsMutable();
        list.add(byteString);
        modCount++;
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final ProtoFieldList mutableCopyWithCapacity(int minCapBounds) {
        // Rejects a capacity below the current size. With size 3, a minCapBounds of 2 throws,
        // while 3 or more copies every raw entry into a new list.
        if (minCapBounds < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> arrayList = new ArrayList<>(minCapBounds);
        arrayList.addAll(this.list);
        return new LazyStringList(arrayList);
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        Object obj = this.list.remove(i);
        this.modCount++;
        // The removed element is returned converted to String, even when it was stored as bytes.
        return asString(obj);
    }

    @Override
    public final boolean addAll(Collection c) {
        // Appends at the end by delegating to the indexed addAll.
        return this.addAll(this.size(), c);
    }

    @Override
    public final Object set(int index, Object obj) {
        String element = (String) obj;
        ensureIsMutable();
        // Unlike add, set does not bump modCount. The replaced element is returned converted to
        // String.
        return asString(this.list.set(index, element));
    }
}
