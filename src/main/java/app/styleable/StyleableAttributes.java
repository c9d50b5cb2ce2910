/*
 * Holds fixed integer arrays of attribute ids as public static fields. The arrays are mutable, so
 * callers must not change them, and their order must stay as written.
 */
package app.styleable;

public final class StyleableAttributes {

    public static final int[] mapAttrs = new int[]{16842960, 2130903422, 2130903498, 2130903509, 2130903677, 2130903933, 2130903934, 2130903935, 2130903936};

    public static final int[] cameraAttrs = new int[]{16842755, 16843245, 2130903116, 2130903871};

    public static final int[] featureAttrs = new int[]{16844014, 2130903043, 2130903817, 2130904238};

    public static final int[] textAttrs = new int[]{2130904042};

    public static final int[] listAttrs = new int[]{16842753, 16842960};
}
