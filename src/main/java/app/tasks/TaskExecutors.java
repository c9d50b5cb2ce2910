/*
 * Shared executors: MAIN_THREAD posts each runnable through a handler bound to the main looper,
 * DIRECT_EXECUTOR runs it on the calling thread.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import handler.LooperHandler;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /**
     * Posts tasks to the main thread
     */
    public static final Executor MAIN_THREAD = new MainThreadExecutor();
    public static final Executor DIRECT_EXECUTOR = new DirectExecutor();

    public static final class MainThreadExecutor implements Executor {
        public final Handler handler = new LooperHandler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable runnable) {
            // post queues the runnable to run later on the main thread, even when execute is
            // already called there.
            handler.post(runnable);
        }
    }
}
