// JSON helpers for the stand-in of the app's two HTTP backends (event platform and account service).
// A stand-in, not the real service: values are plain Maps, Lists, Strings, Longs, Doubles and Booleans,
// read and written with Moshi's JsonReader/JsonWriter.
package stubs.backend;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okio.Buffer;

final class Json {
    private Json() {}

    /** Parses JSON into LinkedHashMaps, ArrayLists, Strings, Longs (whole numbers), Doubles, Booleans and null. */
    static Object parse(byte[] bytes) throws IOException {
        JsonReader reader = JsonReader.of(new Buffer().write(bytes));
        reader.setLenient(true);
        return norm(reader.readJsonValue());
    }

    static Object parse(String text) throws IOException {
        return parse(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Deep copy that also turns whole Doubles into Longs. */
    @SuppressWarnings("unchecked")
    static Object norm(Object v) {
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<String, Object>) v).forEach((k, x) -> out.put(k, norm(x)));
            return out;
        }
        if (v instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object x : (Collection<Object>) v) out.add(norm(x));
            return out;
        }
        if (v instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) return d.longValue();
        if (v instanceof Integer i) return i.longValue();
        return v;
    }

    static String write(Object value) {
        try {
            Buffer buffer = new Buffer();
            JsonWriter writer = JsonWriter.of(buffer);
            writer.setSerializeNulls(true);
            value(writer, value);
            writer.close();
            return buffer.readUtf8();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void value(JsonWriter w, Object v) throws IOException {
        if (v == null) {
            w.nullValue();
        } else if (v instanceof Map) {
            w.beginObject();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                w.name(e.getKey());
                value(w, e.getValue());
            }
            w.endObject();
        } else if (v instanceof Collection) {
            w.beginArray();
            for (Object x : (Collection<Object>) v) value(w, x);
            w.endArray();
        } else if (v instanceof Boolean b) {
            w.value(b);
        } else if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) w.value((long) d); else w.value(d);
        } else if (v instanceof Number n) {
            w.value(n.longValue());
        } else {
            w.value(v.toString());
        }
    }

    /** Builds an ordered map from key/value pairs. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : null;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? null : v.toString();
    }

    static Long lng(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        if (v instanceof Number n) return n.longValue();
        if (v instanceof String s && s.matches("-?\\d+")) return Long.parseLong(s);
        return null;
    }

    static double dbl(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v instanceof Number n ? n.doubleValue() : 0;
    }

    static boolean bool(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v instanceof Boolean b ? b : "true".equals(v) || "1".equals(v);
    }

    @SuppressWarnings("unchecked")
    static <T> T copy(T v) {
        return (T) norm(v);
    }
}
