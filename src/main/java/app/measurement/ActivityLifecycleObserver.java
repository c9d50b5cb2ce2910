/*
 * Forwards each activity lifecycle callback by queueing a task on the client's executor. Start,
 * resume, pause, stop and destroy each become an ActivityEventTask with codes 0 to 4 in that
 * order, while create and save-state use LifecycleBundleTask.
 */
package app.measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public final MeasurementClient client;

    public ActivityLifecycleObserver(MeasurementClient client) {
        this.client = client;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.client.executor.execute(new LifecycleBundleTask(this, bundle, activity));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.client.executor.execute(new ActivityEventTask(this, activity, 0));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.client.executor.execute(new ActivityEventTask(this, activity, 1));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.client.executor.execute(new ActivityEventTask(this, activity, 4));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ActivityState state = new ActivityState();
        this.client.executor.execute(new LifecycleBundleTask(this, activity, state));
        // Hands the task a fresh ActivityState and then asks that state for a bundle with a limit
        // of 50. Entries are merged into the outgoing state only when the result is non-null, so a
        // null answer leaves the state as the framework built it.
        Bundle saved = state.getBundle(50L);
        if (saved != null) {
            bundle.putAll(saved);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.client.executor.execute(new ActivityEventTask(this, activity, 2));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.client.executor.execute(new ActivityEventTask(this, activity, 3));
    }
}
