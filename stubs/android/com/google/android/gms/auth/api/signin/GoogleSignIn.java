// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Play services sign-in):
// always answers signed-out; not the real library.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /** No account is ever signed in here. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        // Play services returns the account saved by an earlier sign-in. This stub ignores the
        // context and always returns null.
        return null;
    }
}
