/*
 * Accepts a number only when the match type lookup returns a non-null value for it. Every other
 * number fails the test.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzcj;

public final class MatchTypeValidator implements IntPredicate {
    public static final IntPredicate INSTANCE = new MatchTypeValidator();

    @Override
    public final boolean test(int match) {
        return zzcj.zza(match) != null;
    }
}
