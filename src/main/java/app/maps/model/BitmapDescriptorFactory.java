/*
 * Turns a Bitmap into a BitmapDescriptor by handing it to the static factory delegate, which must
 * be assigned before fromBitmap is called.
 */
package app.maps.model;

import android.graphics.Bitmap;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import delegates.BitmapDescriptorFactoryDelegate;

public final class BitmapDescriptorFactory {
    /**
     * Shared by every caller and assigned from outside this class; it is passed to the check call
     * before each use.
     */
    public static BitmapDescriptorFactoryDelegate factory;

    @RecentlyNonNull
    public static BitmapDescriptor fromBitmap(@RecentlyNonNull Bitmap bitmap) {
        try {
            com.google.android.gms.common.internal.f_2.i(factory, "IBitmapDescriptorFactory is not initialized");
            return new BitmapDescriptor(factory.fromBitmap(bitmap));
        } catch (RemoteException e) {
            // RemoteException is rewrapped in RuntimeRemoteException, so callers need no
            // checked-exception handling.
            throw new RuntimeRemoteException(e);
        }
    }
}
