/*
 * Background task that makes one of two calls on the service's api, chosen by the constructor
 * used. A Bundle payload goes to setConditionalUserProperty together with the task's timestamp. An
 * EventListener payload goes to registerOnMeasurementEventListener.
 */
package app.measurement;

import android.os.Bundle;

public final class EventTask extends BaseTask {
    // Selects which operation execute() performs.
    public final int kind;
    public final Object payload;
    public final AppExecutorOwner service;

    public EventTask(AppExecutorOwner service, Bundle bundle) {
        super(service, true);
        this.kind = 0;
        this.service = service;
        this.payload = bundle;
    }

    public EventTask(AppExecutorOwner service, EventListener listener) {
        super(service, true);
        this.kind = 1;
        this.service = service;
        this.payload = listener;
    }

    @Override
    public final void execute() {
        switch(this.kind) {
            case 0:
                this.service.api.setConditionalUserProperty((Bundle)this.payload, this.timestamp);
                return;
            // Any kind other than 0 is handled as a listener registration, so payload must then
            // hold an EventListener.
            default:
                this.service.api.registerOnMeasurementEventListener((EventListener)this.payload);
                return;
        }
    }
}
