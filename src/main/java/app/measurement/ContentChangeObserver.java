/*
 * Reacts to content changes according to the type given at construction: type 0 marks
 * SettingsCache as invalidated, and any other type increments a static counter.
 */
package app.measurement;

import android.database.ContentObserver;

public final class ContentChangeObserver extends ContentObserver {
    public final int type;

    public ContentChangeObserver(int i) {
        // Passing no Handler means onChange runs on whichever thread delivers the notification.
        super(null);
        this.type = i;
    }

    @Override
    public final void onChange(boolean z) {
        switch (this.type) {
            case 0:
                SettingsCache.invalidated.set(true);
                return;
            default:
                com.google.android.gms.internal.measurement.d_2.h.incrementAndGet();
                return;
        }
    }
}
