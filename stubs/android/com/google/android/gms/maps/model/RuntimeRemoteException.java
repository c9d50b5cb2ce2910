// Stand-in for com.google.android.gms.maps.model.RuntimeRemoteException (Play services maps):
// the unchecked wrapper of a RemoteException; the stand-in maps never throw it. Not the real library.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
