/*
 * Binder stub that delivers a map snapshot: code 1 carries a Bitmap written as a Parcelable, code
 * 2 an ObjectWrapper binder around it. Both end in onSnapshotReady on the adapter's callback cast
 * to SnapshotReceiver, and any other code returns false with no reply.
 */
package app.maps.internal;

import android.graphics.Bitmap;
import android.os.Parcel;

import client.MapClientBridge;
import client.SnapshotCallbackAdapter;
import delegate.BinderBase;
import delegate.ParcelHelper;
import profile.SnapshotReceiver;
import wrapper.ObjectWrapper;
import wrapper.ObjectWrapperHelper;

public abstract class SnapshotReadyCallbackStub extends BinderBase implements SnapshotCallback {
    public SnapshotReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel payload, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // The bitmap arrives parcelled directly.
                Bitmap bitmap = ParcelHelper.readParcelable(payload, Bitmap.CREATOR);
                ((SnapshotReceiver) ((SnapshotCallbackAdapter) this).callback).onSnapshotReady(bitmap);
                break;
            case 2:
                // The bitmap arrives wrapped in a binder object.
                ObjectWrapper wrapped = ObjectWrapper.Stub.asInterface(payload.readStrongBinder());
                MapClientBridge.SnapshotBridge snapshotBridge = ((SnapshotCallbackAdapter) this).callback;
                // The unwrapped object is cast to Bitmap, so a wrapper that holds anything else
                // throws ClassCastException.
                Bitmap unwrapped = (Bitmap) ObjectWrapperHelper.unwrap(wrapped);
                ((SnapshotReceiver) snapshotBridge).onSnapshotReady(unwrapped);
                break;
            default:
                return false;
        }
        // Only codes 1 and 2 reach this point, after the callback has returned.
        reply.writeNoException();
        return true;
    }
}
