/*
 * Callable that acts only when shouldSend is true. It builds a send task from the core and the
 * given settings and runs it on the core's own executor. call returns null in both cases.
 */
package crashlytics;

import com.google.firebase.crashlytics.internal.common.l0_2;
import com.google.firebase.crashlytics.internal.common.m0_2;
import com.google.firebase.crashlytics.internal.common.v_2;
import com.google.firebase.crashlytics.internal.common.w_2;

import config.SettingsSource;

import tasks.TaskSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class UnsentReportsTask implements Callable {
    public final boolean shouldSend;
    public final w_2 controller;
    public final SettingsSource settings;

    public UnsentReportsTask(boolean shouldSend, w_2 controller, SettingsSource settings) {
        this.shouldSend = shouldSend;
        this.controller = controller;
        this.settings = settings;
    }

    @Override
    public Object call() {
        if (this.shouldSend) {
            w_2 core = this.controller;
            SettingsSource settingsSource = this.settings;
            // Hand the send work to the core's executor
            Executor executor = core.j;
            v_2 sendTask = new v_2(core, settingsSource);
            ExecutorService sharedExecutor = m0_2.a;
            TaskSource taskSource = new TaskSource<>();
            // call returns right after handing the work to the executor; it does not wait on the
            // task source.
            executor.execute(new l0_2(sendTask, taskSource));
        }
        return null;
    }
}
