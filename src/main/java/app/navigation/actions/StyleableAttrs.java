/*
 * Holds five fixed int arrays of attribute ids, named base, ring, size, state and stroke. The
 * class only declares these arrays and contains no behaviour.
 */
package app.navigation.actions;

public final class StyleableAttrs {
   public static final int[] baseAttrs = new int[]{16842766, 16843087, 2130903599, 2130903607, 2130904145};
   public static final int[] ringAttrs = new int[]{2130904195, 2130904196, 2130904197, 2130904198};
   public static final int[] sizeAttrs = new int[]{2130904074, 2130904083, 2130904182};
   public static final int[] stateAttrs = new int[]{2130904195, 2130904196, 2130904197};
   public static final int[] strokeAttrs = new int[]{2130904195, 2130904197};
}
