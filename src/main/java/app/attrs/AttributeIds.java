/*
 * Holds nine fixed integer ids in one array, filled once by the static initializer when the class
 * loads and read through a public static field.
 */
package app.attrs;

public final class AttributeIds {
    public static final int[] attributeIds;

    static {
        int[] ids = new int[9];
        ids[0] = 2130903456;
        ids[1] = 2130903457;
        ids[2] = 2130903458;
        ids[3] = 2130903459;
        ids[4] = 2130903530;
        ids[5] = 2130903998;
        ids[6] = 2130903999;
        ids[7] = 2130904073;
        ids[8] = 2130904245;
        attributeIds = ids;
    }
}
