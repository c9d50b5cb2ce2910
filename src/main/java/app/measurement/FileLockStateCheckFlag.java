/*
 * Answers isEnabled from a boolean upload flag, default false, built when the class loads from a
 * measurement-package flag builder. A long id flag with default 0 is defined alongside it.
 */
package app.measurement;

public final class FileLockStateCheckFlag implements FileLockStateCheck {
    public static final com.google.android.gms.internal.measurement.d_2<Boolean> flag;

    static {
        FlagBuilder factory = new FlagBuilder(FlagSource.forPackage("com.google.android.gms.measurement"));
        flag = factory.defineBoolean("measurement.upload.file_lock_state_check", false);
        factory.defineLong("measurement.id.upload.file_lock_state_check", 0L);
    }

    @Override
    public final boolean isEnabled() {
        return flag.c().booleanValue();
    }
}
