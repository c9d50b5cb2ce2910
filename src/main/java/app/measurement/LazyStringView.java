/*
 * List that also exposes raw stored elements, byte appends and copies.
 */
package app.measurement;

import java.util.List;

public interface LazyStringView extends List {
    List<?> asUnmodifiableList();

    LazyStringView mutableCopy();

    Object getRaw(int index);

    void addBytes(ByteString byteString);
}
