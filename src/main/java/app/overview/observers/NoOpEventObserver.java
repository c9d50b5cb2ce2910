package app.overview.observers;

import androidx.lifecycle.c0_2;

/**
 * Shared stateless observer; one instance serves every subscription.
 */
public final class NoOpEventObserver implements c0_2 {
    public static final NoOpEventObserver INSTANCE = new NoOpEventObserver();

    @Override // androidx.lifecycle.c0_2
    public final void d(Object event) {
        // Events are observed without being handled.
    }
}
