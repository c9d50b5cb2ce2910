/*
 * Stand-in for TrueTime (com.instacart.library.truetime.TrueTime), which sets its clock from an
 * NTP server; not the real library. No NTP server can be reached here, so once initialised the
 * device clock is taken as the true time.
 */
package com.instacart.library.truetime;

import java.util.Date;

public class TrueTime {
    private static volatile boolean initialized;

    private static final TrueTime INSTANCE = new TrueTime();

    /** The shared instance, configured through the with* calls before initialize(). */
    public static TrueTime build() {
        return INSTANCE;
    }

    /**
     * The context is ignored and nothing is cached, so a new process must call initialize() again;
     * the real library keeps the clock result in SharedPreferences across restarts.
     */
    public TrueTime withSharedPreferencesCache(android.content.Context context) {
        return this;
    }

    public TrueTime withNtpHost(String ntpHost) {
        return this;
    }

    public TrueTime withConnectionTimeout(int timeoutInMillis) {
        return this;
    }

    /** Asks no server: the device clock is taken as the true time from now on. */
    public void initialize() throws java.io.IOException {
        initialized = true;
    }

    /** The true time; like the library, it refuses to answer before initialisation. */
    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        return new Date();
    }
}
