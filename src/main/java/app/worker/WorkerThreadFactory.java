/*
 * Creates daemon threads named from a shared counter that is incremented before use, so a counter
 * starting at 0 yields CommonPool-worker-1, then CommonPool-worker-2. Daemon threads do not keep
 * the JVM running.
 */
package app.worker;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCounter;

    @Override
    public final Thread newThread(final Runnable runnable) {
        final Thread thread = new Thread(runnable,
                "CommonPool-worker-" + threadCounter.incrementAndGet());

        thread.setDaemon(true);
        return thread;
    }

    public WorkerThreadFactory(AtomicInteger threadCounter) {
        this.threadCounter = threadCounter;
    }
}
