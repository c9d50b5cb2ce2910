/*
 * Stand-in for TrueTime (com.instacart.library.truetime.TrueTime), which sets its clock from an
 * NTP server; not the real library. No NTP server can be reached here, so once initialised the
 * device clock is taken as the true time.
 */
package com.instacart.library.truetime;

import java.util.Date;

public class TrueTime {
    private static volatile boolean initialized;

    /** The true time; like the library, it refuses to answer before initialisation. */
    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        return new Date();
    }
}
