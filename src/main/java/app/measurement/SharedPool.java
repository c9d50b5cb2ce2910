/*
 * Shares one Pool across the process; volatile makes a replaced pool visible to all threads.
 */
package app.measurement;

import v.Pool;

public final class SharedPool {
    public static volatile Pool pool = new Pool(4);
}
