/*
 * Declares the boolean flag measurement.ga.ga_app_id with default false at class load. isEnabled
 * reads it on every call, and isCompiled returns true unconditionally.
 */
package app.measurement;

public final class GaAppIdFlag implements GaFlag {
    public static final com.google.android.gms.internal.measurement.d_2<Boolean> GA_APP_ID;

    static {
        FlagBuilder builder = new FlagBuilder(FlagSource.forPackage("com.google.android.gms.measurement"));
        GA_APP_ID = builder.booleanFlag("measurement.ga.ga_app_id", false);
    }

    @Override
    public final boolean isEnabled() {
        return GA_APP_ID.c().booleanValue();
    }

    @Override
    public final boolean isCompiled() {
        return true;
    }
}
