/*
 * Background task that makes one of three service calls, chosen by the constructor used. These
 * clear a conditional user property using a Bundle, fetch conditional user properties into a
 * BundleWaiter, or set the current screen for an Activity with the task's timestamp. key and
 * origin are passed to every call. Only the fetch variant does anything on cancel.
 */
package app.measurement;

import android.app.Activity;
import android.os.Bundle;
import dynamic.ObjectWrapper;

public final class UserPropertyTask extends BaseTask {
    // Selects which operation execute() performs.
    public final int kind;
    public final String key;
    public final String origin;
    public final Object payload;
    public final AppExecutorOwner service;

    public UserPropertyTask(AppExecutorOwner service,  String key, String origin, Bundle bundle) {
        super(service, true);
        this.kind = 0;
        this.service = service;
        this.key = key;
        this.origin = origin;
        this.payload = bundle;
    }

    public UserPropertyTask(AppExecutorOwner service,  String key, String origin, BundleWaiter waiter) {
        super(service, true);
        this.kind = 1;
        this.service = service;
        this.key = key;
        this.origin = origin;
        this.payload = waiter;
    }

    /**
     * The parameter order differs here: the Activity comes before key and origin.
     */
    public UserPropertyTask(AppExecutorOwner service, Activity activity, String key, String origin) {
        super(service, true);
        this.kind = 2;
        this.service = service;
        this.payload = activity;
        this.key = key;
        this.origin = origin;
    }

    @Override
    public void cancel() {
        switch(this.kind) {
            case 1:
                ((BundleWaiter)this.payload).setResult(null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void execute() {
        switch(this.kind) {
            case 0:
                this.service.api.clearConditionalUserProperty(this.key, this.origin, (Bundle)this.payload);
                return;
            case 1:
                this.service.api.getConditionalUserProperties(this.key, this.origin, (BundleWaiter)this.payload);
                return;
            // Any kind above 1 is handled as the screen case, so payload must then hold an
            // Activity.
            default:
                ScreenTarget api = this.service.api;
                ObjectWrapper wrapper = new ObjectWrapper((Activity)this.payload);
                api.setCurrentScreen(wrapper, this.key, this.origin, this.timestamp);
        }
    }
}
