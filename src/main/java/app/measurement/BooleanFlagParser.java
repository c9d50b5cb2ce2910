/*
 * Turns raw flag text into the flag's value. For boolean flags, the text is matched against the
 * true and false patterns, and text that matches neither is logged with the flag's description and
 * yields null. String flags return the text unchanged. The constructor that was called sets kind.
 */
package app.measurement;

import android.util.Log;

public final class BooleanFlagParser extends com.google.android.gms.internal.measurement.d_2 {
    // 0 parses boolean values, 1 passes string values through.
    public final int kind;

    public BooleanFlagParser(FlagBuilder factory, String str, Boolean defaultValue) {
        super(factory, str, defaultValue);
        this.kind = 0;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                // The true pattern is tried first, so text that matches both patterns yields TRUE.
                if (BooleanPatterns.TRUE_PATTERN.matcher((CharSequence) obj).matches()) {
                    return Boolean.TRUE;
                }
                if (BooleanPatterns.FALSE_PATTERN.matcher((CharSequence) obj).matches()) {
                    return Boolean.FALSE;
                }
                String name = b();
                Log.e("PhenotypeFlag", new StringBuilder(String.valueOf(name).length() + 28 + ((String) obj).length()).append("Invalid boolean value for ").append(name).append(": ").append((String) obj).toString());
                return null;
            // Any kind other than 0 passes the object through, and no pattern check is made.
            default:
                return obj;
        }
    }

    public BooleanFlagParser(FlagBuilder factory, String str, String defaultValue) {
        super(factory, str, defaultValue);
        this.kind = 1;
    }
}
