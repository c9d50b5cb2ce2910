/*
 * Exposes a boolean service flag, default false, that is built from a measurement-package flag
 * builder when the class loads. A long id flag with default 0 is defined first. isEnabled reads
 * the flag's current value, and isAvailable always reports true.
 */
package app.measurement;

public final class UseAppInfoModifiedFlag implements FeatureFlag {
    public static final com.google.android.gms.internal.measurement.d_2<Boolean> useAppInfoModified;
    static {
        FlagBuilder factory = new FlagBuilder(FlagSource.forPackage("com.google.android.gms.measurement"));
        factory.defineLong("measurement.id.service.use_appinfo_modified", 0L);
        useAppInfoModified = factory.defineBoolean("measurement.service.use_appinfo_modified", false);
    }

    @Override
    public final boolean isEnabled() {
        return useAppInfoModified.c().booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
