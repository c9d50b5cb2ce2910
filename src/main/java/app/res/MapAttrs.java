/*
 * Holds two public static int arrays: Themes with two entries and MapAttrs with seven.
 */
package app.res;

public final class MapAttrs {
    public static final int[] Themes = {2130903668, 2130904054};
    public static final int[] MapAttrs = {16842931, 2130903682, 2130903683, 2130903684, 2130903733, 2130903743, 2130903744};
}
