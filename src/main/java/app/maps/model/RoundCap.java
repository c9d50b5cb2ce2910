/*
 * A Cap with type 2 and no descriptor or width, which passes Cap's validity check.
 */
package app.maps.model;

import androidx.annotation.RecentlyNonNull;

public final class RoundCap extends Cap {
    public RoundCap() {
        super(2, null, null);
    }

    @Override // app.maps.model.Cap
    @RecentlyNonNull
    public final String toString() {
        return "[RoundCap]";
    }
}
