/*
 * Provides reusable work arrays and static helpers for a four-entry width pattern. The helpers
 * adjust the count with the lowest or highest score, check width ratio and spread, and pick the
 * first acceptable pattern index. The constructor sizes both half-count arrays from patterns, so
 * each holds four entries.
 */
package app.barcode;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.o_2;

public abstract class PatternReader extends o_2 {

    public final int[] counters;

    public final int[] patterns;
    public final float[] scores;
    public final float[] deviations;
    public final int[] firstHalfCounts;
    public final int[] secondHalfCounts;

    public PatternReader() {
        this.counters = new int[4];
        this.patterns = new int[8];
        this.scores = new float[4];
        this.deviations = new float[4];
        this.firstHalfCounts = new int[patterns.length / 2];
        this.secondHalfCounts = new int[patterns.length / 2];
    }

    /**
     * Finds the lowest score and decrements the count at that index. Strict comparison keeps the
     * first index on ties. Counts must be non-empty, and scores at least as long as counts.
     */
    public static void decrementMinimum(int[] counts, float[] scores) {
        int result = 0;
        float score = scores[0];
        for(int i = 1; i < counts.length; i++) {
            if (scores[i] < score) {
                score = scores[i];
                result = i;
            }
        }
        counts[result]--;
    }

    /**
     * Mirror of decrementMinimum: the highest score wins, ties keep the first index, and that
     * count is incremented.
     */
    public static void incrementMaximum(int[] counts, float[] scores) {
        int result = 0;
        float score = scores[0];
        for(int i = 1; i < counts.length; i++) {
            if (scores[i] > score) {
                score = scores[i];
                result = i;
            }
        }
        counts[result]++;
    }

    /**
     * Needs four entries. The first two widths must make up a share of the total within both
     * limits. For example, {5,5,1,1} gives 10/12 = 0.833, which is accepted. After that, the
     * largest entry must stay below ten times the smallest, and 5 < 10 passes.
     */
    public static boolean isValidPattern(int[] pattern) {
        int widths = pattern[0] + pattern[1];
        float rates = (float) widths / (widths + pattern[2] + pattern[3]);
        float MAX_RATE = 0.89285713f;
        float MIN_RATE = 0.7916667f;
        if (rates < MIN_RATE || rates > MAX_RATE) return false;
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for(int value : pattern) {
            if (value > max) max = value;
            if (value < min) min = value;
        }
        int MAX_SEGMENT_COUNT = 10;
        return max < min * MAX_SEGMENT_COUNT;
    }

    // Returns the first pattern whose variance against the counters is small enough.
    public static int findBestMatch(int[] counters, int[][] patterns) throws NotFoundException {
        // Scans in array order, so an earlier pattern wins even when a later one would score
        // lower. NotFoundException is thrown when none passes.
        for (int i = 0; i < patterns.length; i++) {
            int[] pattern = patterns[i];
            if (o_2.f(counters, pattern, 0.45f) < 0.2f) return i;
        }
        throw NotFoundException.i;
    }
}
