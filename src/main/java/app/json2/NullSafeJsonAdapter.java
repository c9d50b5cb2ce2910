/*
 * Wraps another Moshi adapter so that JSON null maps to a Java null in both directions without
 * reaching the delegate. Non-null values are passed straight through.
 */
package app.json2;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import javax.annotation.Nullable;

/**
 * A JsonAdapter that's null-safe. The wrapped adapter is never
 * called with a null value.
 */
public final class NullSafeJsonAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NullSafeJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    @Nullable
    public T fromJson(JsonReader reader) throws IOException {
        // Peeking leaves the reader where it is; on a NULL token, nextNull consumes it and returns
        // null, so the next read is unaffected.
        return reader.peek() == JsonReader.Token.NULL
                ? reader.nextNull()
                : delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, @Nullable T value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            delegate.toJson(writer, value);
        }
    }

    @Override
    public String toString() {
        // For example, a delegate printing as "JsonAdapter(Foo)" gives
        // "JsonAdapter(Foo).nullSafe()".
        return delegate + ".nullSafe()";
    }
}
