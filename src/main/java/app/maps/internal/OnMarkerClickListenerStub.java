/*
 * Binder stub for marker clicks: transaction 1 carries a marker binder, which is wrapped as a
 * Marker and passed to the adapter's bridge, and the bridge's boolean answer is written back. Any
 * other code returns false.
 */
package app.maps.internal;

import android.os.Parcel;

import client.MarkerClickAdapter;
import delegate.BinderBase;
import delegate.MarkerDelegateStub;
import delegate.ParcelHelper;
import app.maps.model.Marker;

public abstract class OnMarkerClickListenerStub extends BinderBase implements OnMarkerClickListener {
    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel payload, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        boolean handled = ((MarkerClickAdapter) this).bridge.onMarkerClick(new Marker(MarkerDelegateStub.asInterface(payload.readStrongBinder())));
        // The exception header goes first and the int result after it, the order in which the
        // caller reads the reply.
        reply.writeNoException();
        int i = ParcelHelper.FLAGS;
        // The result is sent back as an int (1 = handled).
        reply.writeInt(handled ? 1 : 0);
        return true;
    }
}
