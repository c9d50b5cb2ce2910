package app.overview.observers;

import androidx.lifecycle.Observer;

/**
 * Shared stateless observer; one instance serves every subscription.
 */
public final class NoOpEventObserver implements Observer {
    public static final NoOpEventObserver INSTANCE = new NoOpEventObserver();

    @Override
    public final void onChanged(Object event) {
        // Events are observed without being handled.
    }
}
