/*
 * A Cap with type 0 and no descriptor or width, so it passes Cap's check, which only restricts
 * type 3.
 */
package app.maps.model;

import androidx.annotation.RecentlyNonNull;

public final class ButtCap extends Cap {
    public ButtCap() {
        super(0, null, null);
    }

    @Override // app.maps.model.Cap
    @RecentlyNonNull
    public final String toString() {
        return "[ButtCap]";
    }
}
