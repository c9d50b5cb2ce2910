/*
 * Holds the lite map-field schema, plus the full one when com.google.protobuf.MapFieldSchemaFull
 * can be loaded reflectively. Any exception during loading leaves FULL null, so callers must check
 * it.
 */
package app.measurement;

public final class MapFieldSchemas {
    public static final MapFieldSchema FULL;
    public static final MapFieldSchema LITE = new MapFieldSchema();

    static {
        MapFieldSchema mapFieldSchema = null;
        try {
            mapFieldSchema = (MapFieldSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
        }
        FULL = mapFieldSchema;
    }
}
