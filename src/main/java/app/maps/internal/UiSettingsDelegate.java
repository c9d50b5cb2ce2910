/*
 * Binder interface for turning map UI controls on or off: compass, toolbar, rotate gestures and
 * zoom controls, each set by one boolean.
 */
package app.maps.internal;

import android.os.IInterface;

public interface UiSettingsDelegate extends IInterface {
    void setCompassEnabled(boolean enabled);

    void setMapToolbarEnabled(boolean enabled);

    void setRotateGesturesEnabled(boolean enabled);

    void setZoomControlsEnabled(boolean enabled);
}
