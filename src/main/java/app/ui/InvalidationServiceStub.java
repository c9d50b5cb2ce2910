/*
 * Receives binder calls for the androidx.room.IMultiInstanceInvalidationService descriptor and
 * routes them by transaction code to the concrete MultiInstanceInvalidationService$b subclass.
 * Each handled code checks the interface token, unpacks its arguments, and then either writes a
 * reply or, for code 3, returns with none. Callbacks arrive as binders and become
 * MultiInstanceInvalidationCallback objects through Stub.asInterface.
 */
package app.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

public abstract class InvalidationServiceStub extends Binder implements IInterface {
    public InvalidationServiceStub() {
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Codes other than 1, 2, 3 and the descriptor query go to Binder's own onTransact.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 1598968902) {
                        return super.onTransact(code, parcel, parcel2, flags);
                    }
                    parcel2.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
                // enforceInterface throws SecurityException when the caller's token names another
                // descriptor, before any argument is read.
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                ((MultiInstanceInvalidationService$b) this).p(parcel.readInt(), parcel.createStringArray());
                return true;
            }
            parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            // asInterface returns null for a null binder, so the removal below can receive null.
            MultiInstanceInvalidationCallback asInterface = MultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder());
            int readInt = parcel.readInt();
            MultiInstanceInvalidationService$b multiInstanceInvalidationService$b = (MultiInstanceInvalidationService$b) this;
            // Both removals happen inside one synchronized block, so another thread locking the
            // same object never sees one change without the other.
            synchronized (multiInstanceInvalidationService$b.this$0.i) {
                multiInstanceInvalidationService$b.this$0.i.unregister(asInterface);
                multiInstanceInvalidationService$b.this$0.h.remove(Integer.valueOf(readInt));
            }
            parcel2.writeNoException();
            return true;
        }
        parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        MultiInstanceInvalidationCallback asInterface2 = MultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder());
        String readString = parcel.readString();
        // The cast requires the runtime object to be a MultiInstanceInvalidationService$b. The int
        // it returns is written after the no-exception marker as the reply.
        int clientId = ((MultiInstanceInvalidationService$b) this).u(asInterface2, readString);
        parcel2.writeNoException();
        parcel2.writeInt(clientId);
        return true;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
