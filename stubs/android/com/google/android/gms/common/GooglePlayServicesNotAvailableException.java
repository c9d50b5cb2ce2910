// Stand-in for com.google.android.gms.common.GooglePlayServicesNotAvailableException (Play
// services common); the stand-ins never throw it. Not the real library.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
