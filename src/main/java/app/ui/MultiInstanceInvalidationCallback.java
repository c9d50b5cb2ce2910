/*
 * Defines the binder callback that carries a string array of table names, with a Stub that
 * receives it and a Proxy that sends it. Stub.onTransact unpacks code 1 into onInvalidated.
 * Proxy.onInvalidated writes the same token and array and sends code 1 one-way. asInterface
 * chooses between a local object and a new Proxy for a given binder.
 */
package app.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {

    abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public static final int transactionCode;

        static {
            transactionCode = 0;
        }

        public Stub() {
            // Registering the descriptor lets asInterface hand same-process callers this object.
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
            // Code 1 is the one-way invalidation the proxy sends: the tables, with no reply.
            if (code == 1) {
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
                onInvalidated(parcel.createStringArray());
                return true;
            }
            return super.onTransact(code, parcel, parcel2, flags);
        }

        /**
         * Used when the binder has no matching local interface; it only marshals calls to remote.
         */
        public static class Proxy implements MultiInstanceInvalidationCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onInvalidated(String[] strArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    obtain.writeStringArray(strArr);
                    // The null reply parcel and flag 1 make this a one-way call, so it returns
                    // without waiting for the receiver to run onInvalidated.
                    if (!this.remote.transact(1, obtain, null, 1)) {
                        int i = Stub.transactionCode;
                    }
                } finally {
                    // recycle in finally returns the parcel to the pool even when transact throws
                    // RemoteException.
                    obtain.recycle();
                }
            }
        }

        public static MultiInstanceInvalidationCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                // A null binder yields null, so callers must cope with a null callback.
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            // A local object of the right type is returned as is, so same-process calls skip
            // marshalling. Otherwise each call wraps the binder in a new Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof MultiInstanceInvalidationCallback)) ? new Proxy(iBinder) : (MultiInstanceInvalidationCallback) queryLocalInterface;
        }
    }

    void onInvalidated(String[] strArr) throws RemoteException;
}
