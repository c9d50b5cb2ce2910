/*
 * Proxy that sends each UI setting to the remote UiSettingsDelegate as a binder call. The boolean
 * is written as an int, 1 for true and 0 for false, then sent under that setting's transaction
 * code, and no result is read back.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import delegate.ParcelHelper;
import proxy.ProxyBase;

public final class UiSettingsDelegateProxy extends ProxyBase implements UiSettingsDelegate {
    public UiSettingsDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 3);
    }

    @Override
    public final void setCompassEnabled(boolean enabled) {
        Parcel obtainParcel = obtainParcel();
        int i = ParcelHelper.FLAGS;
        obtainParcel.writeInt(enabled ? 1 : 0);
        // Compass uses code 3, zoom controls 2, toolbar 18 and rotate gestures 8; each must match
        // the remote side's numbering.
        transactWithoutResult(3, obtainParcel);
    }

    @Override
    public final void setZoomControlsEnabled(boolean enabled) {
        Parcel obtainParcel = obtainParcel();
        int i = ParcelHelper.FLAGS;
        obtainParcel.writeInt(enabled ? 1 : 0);
        transactWithoutResult(2, obtainParcel);
    }

    @Override
    public final void setMapToolbarEnabled(boolean enabled) {
        Parcel obtainParcel = obtainParcel();
        int i = ParcelHelper.FLAGS;
        obtainParcel.writeInt(enabled ? 1 : 0);
        transactWithoutResult(18, obtainParcel);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean enabled) {
        Parcel obtainParcel = obtainParcel();
        int i = ParcelHelper.FLAGS;
        obtainParcel.writeInt(enabled ? 1 : 0);
        transactWithoutResult(8, obtainParcel);
    }
}
