/*
 * Client-side binder proxy for the install-referrer interface named in the constructor.
 * getInstallReferrer writes the request bundle into a parcel, sends transaction 1, reads a Bundle
 * from the reply and recycles the reply.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import m3.ProxyBase;

public final class InstallReferrerProxy extends ProxyBase implements InstallReferrerService {
    public InstallReferrerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 4);
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) {
        Parcel data = obtainParcel();
        ParcelCodec.writeParcelable(data, bundle);
        Parcel reply = transactAndRead(1, data);
        Bundle result = ParcelCodec.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }
}
