// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics):
// records each exception it is handed to android.util.Log (tag "FirebaseCrashlytics") and sends
// nothing; not the real library.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "recordException called with null; ignored");
            return;
        }
        Log.e(TAG, "recordException", throwable);
    }
}
