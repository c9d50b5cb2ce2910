/*
 * Binder stub that receives the ready map: transaction 1 carries a map binder, which becomes a
 * GoogleMapDelegate and is passed, inside a new MapClientBridge, to the adapter's callback. Any
 * other code returns false.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import client.MapClientBridge;
import client.MapReadyAdapter;
import delegate.BinderBase;

public abstract class OnMapReadyCallbackStub extends BinderBase implements OnMapReadyCallback {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel payload, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        IBinder strongBinder = payload.readStrongBinder();
        GoogleMapDelegate delegate = null;
        // A null binder leaves delegate null, and the bridge is still built and delivered with it.
        if (strongBinder != null) {
            // Prefer the local implementation when caller and callee share a process.
            IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (queryLocalInterface instanceof GoogleMapDelegate) {
                delegate = (GoogleMapDelegate) queryLocalInterface;
            } else {
                // When no local object is found, calls go through a GoogleMapDelegateProxy over
                // the binder.
                delegate = new GoogleMapDelegateProxy(strongBinder);
            }
        }
        // This object must be a MapReadyAdapter, or the cast throws ClassCastException.
        MapReadyAdapter adapter = (MapReadyAdapter) this;
        // Mode 0 and every other mode make the same call, so the callback fires once per
        // transaction either way.
        switch (adapter.mode) {
            case 0:
                adapter.callback.onMapReady(new MapClientBridge(delegate));
                break;
            default:
                adapter.callback.onMapReady(new MapClientBridge(delegate));
                break;
        }
        reply.writeNoException();
        return true;
    }
}
