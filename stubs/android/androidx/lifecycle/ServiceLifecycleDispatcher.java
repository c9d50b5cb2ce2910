// Stand-in for androidx.lifecycle.ServiceLifecycleDispatcher (androidx.lifecycle:lifecycle-service,
// served only from Google's repository, not Maven Central): drives a LifecycleRegistry from a
// Service's callbacks, each event posted on the main looper after the previous one. Not the real
// library.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class ServiceLifecycleDispatcher {
    private final LifecycleRegistry registry;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dispatch last;

    private final class Dispatch implements Runnable {
        private final Lifecycle.Event event;
        private boolean executed;

        Dispatch(Lifecycle.Event event) {
            this.event = event;
        }

        @Override
        public void run() {
            if (!executed) {
                executed = true;
                registry.handleLifecycleEvent(event);
            }
        }
    }

    public ServiceLifecycleDispatcher(LifecycleOwner provider) {
        registry = new LifecycleRegistry(provider);
    }

    private void post(Lifecycle.Event event) {
        if (last != null) {
            last.run();
        }
        last = new Dispatch(event);
        handler.postAtFrontOfQueue(last);
    }

    public void onServicePreSuperOnCreate() {
        post(Lifecycle.Event.ON_CREATE);
    }

    public void onServicePreSuperOnBind() {
        post(Lifecycle.Event.ON_START);
    }

    public void onServicePreSuperOnStart() {
        post(Lifecycle.Event.ON_START);
    }

    public void onServicePreSuperOnDestroy() {
        post(Lifecycle.Event.ON_STOP);
        post(Lifecycle.Event.ON_DESTROY);
    }

    public Lifecycle getLifecycle() {
        return registry;
    }
}
