/*
 * Client-side proxy that turns each CameraUpdateFactoryDelegate call into a binder transaction on
 * the wrapped IBinder. Each method obtains a request parcel, writes its arguments in a fixed order
 * and sends it under its own transaction code: 4, 8, 9, 10 or 11. The reply holds one strong
 * binder, which ObjectWrapper.Stub.asInterface turns into the returned wrapper. The reply is
 * recycled only after that binder has been read.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import delegate.ParcelHelper;
import proxy.ProxyBase;
import wrapper.ObjectWrapper;

public final class CameraUpdateFactoryDelegateProxy extends ProxyBase implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryDelegateProxy(IBinder iBinder) {
        // The descriptor names the remote interface these transactions target; 3 is passed to
        // ProxyBase as given.
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 3);
    }

    @Override
    public final ObjectWrapper newLatLngBoundsPadding(LatLngBounds latLngBounds, int padding) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Bounds go first and padding second; the remote side reads them in this order, so
        // swapping the writes would garble the request.
        ParcelHelper.writeParcelable(obtainParcel, latLngBounds);
        obtainParcel.writeInt(padding);
        // Code 10 picks the bounds-with-padding operation; each method's code must match the
        // remote side's numbering.
        Parcel reply = transactForResult(10, obtainParcel);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // A recycled Parcel goes back to the pool and must not be read again, so the binder is
        // read first.
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, latLng);
        obtainParcel.writeFloat(zoom);
        Parcel reply = transactForResult(9, obtainParcel);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper newLatLngBoundsSizePadding(LatLngBounds latLngBounds, int width, int height, int padding) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, latLngBounds);
        // width, height and padding are three ints written in this order; swapping them compiles
        // but swaps the values the remote side sees.
        obtainParcel.writeInt(width);
        obtainParcel.writeInt(height);
        obtainParcel.writeInt(padding);
        Parcel reply = transactForResult(11, obtainParcel);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, latLng);
        // newLatLng sends only the position under code 8, while newLatLngZoom adds a float zoom
        // under code 9.
        Parcel reply = transactForResult(8, obtainParcel);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper newZoom(float zoom) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // newZoom sends no position, only the float zoom, under code 4.
        obtainParcel.writeFloat(zoom);
        Parcel reply = transactForResult(4, obtainParcel);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
