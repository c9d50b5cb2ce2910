/*
 * Holds an indexed group with a bounds array and two points at x = start and x = end, both with y
 * = lowScore. Equality and hashing use only the index.
 */
package app.barcode;

import geometry.FloatPoint;

public final class PatternGroup {

    public final int index;
    public final int[] bounds;
    public final FloatPoint[] points;

    public PatternGroup(int index, int[] bounds, int start, int end,  int lowScore) {
        this.index = index;
        this.bounds = bounds;
        this.points = new FloatPoint[] {
                new FloatPoint(start, lowScore),
                new FloatPoint(end, lowScore)
        };
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PatternGroup)) return false;
        PatternGroup that = (PatternGroup) o;
        return this.index == that.index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}
