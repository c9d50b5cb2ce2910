/*
 * Fixes two schema holders at class load: FULL_SCHEMA from a reflectively created instance of the
 * full runtime's schema class, LITE_SCHEMA as a plain Holder.
 */
package app.measurement;

public final class SchemaLoader {

    public static final Holder FULL_SCHEMA;

    // Stays null when the full protobuf runtime cannot be loaded.
    static {
        Holder schema;
        try {
            Class<?> cls = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            schema = (Holder) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            schema = null;
        }
        FULL_SCHEMA = schema;
    }

    public static final Holder LITE_SCHEMA = new Holder();
}
