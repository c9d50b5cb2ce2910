/*
 * Binder stub for info-window clicks: transaction 1 carries a marker binder, which becomes a
 * MarkerDelegate whose info window is then hidden. This object must also be an
 * InfoWindowClickAdapter, and its bridge is cast to MapListener.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

import client.InfoWindowClickAdapter;
import client.MapClientBridge;
import delegate.BinderBase;
import delegate.MarkerDelegate;
import delegate.MarkerDelegateStub;
import nu.veldezo.event_core.feature.timetable.TimetableFragment;
import app.event.ui.MapListener;

public abstract class OnInfoWindowClickListenerStub extends BinderBase implements OnInfoWindowClickListener {
    public OnInfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel payload, Parcel reply, int flags) {
        // Any code other than 1 returns false, so the caller treats it as unhandled.
        if (code != 1) {
            return false;
        }
        MarkerDelegate marker = MarkerDelegateStub.asInterface(payload.readStrongBinder());
        MapClientBridge.ClickBridge bridgeRef = ((InfoWindowClickAdapter) this).bridge;
        // A null marker binder or a null bridge throws NullPointerException before the info window
        // is touched.
        Objects.requireNonNull(marker, "null reference");
        Objects.requireNonNull((MapListener) bridgeRef);
        int defaultIndex = TimetableFragment.DEFAULT_INDEX;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            marker.hideInfoWindow();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        reply.writeNoException();
        return true;
    }
}
