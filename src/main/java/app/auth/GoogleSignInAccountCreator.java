/*
 * Rebuilds a GoogleSignInAccount from a Parcel laid out as tagged fields read through
 * SafeParcelReader, and makes typed arrays for Parcelable collections. createFromParcel first gets
 * an end position, then reads one int header per field and dispatches on its field id, so fields
 * may arrive in any order and any subset. A field that never appears keeps its default: null for
 * objects, 0 for the version code and the expiration time. After the loop the collected values go
 * to the account constructor.
 */
package app.auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // end bounds the field loop below and is passed again to g once the loop finishes.
        int end = SafeParcelReader.q(source);
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedId = null;
        ArrayList scopes = null;
        String givenName = null;
        String familyName = null;
        int versionCode = 0;
        long expirationTime = 0L;
        // Each pass reads one header and hands it to exactly one case, repeating until the data
        // position reaches end.
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // The low 16 bits of the header hold the field id.
            switch (0xFFFF & header) {
                case 1:
                    versionCode = SafeParcelReader.m(source, header);
                    continue;
                case 2:
                    id = SafeParcelReader.c(source, header);
                    continue;
                case 3:
                    idToken = SafeParcelReader.c(source, header);
                    continue;
                case 4:
                    email = SafeParcelReader.c(source, header);
                    continue;
                case 5:
                    displayName = SafeParcelReader.c(source, header);
                    continue;
                case 6:
                    photoUrl = SafeParcelReader.b(source, header, Uri.CREATOR);
                    continue;
                case 7:
                    serverAuthCode = SafeParcelReader.c(source, header);
                    continue;
                case 8:
                    expirationTime = SafeParcelReader.n(source, header);
                    continue;
                case 9:
                    obfuscatedId = SafeParcelReader.c(source, header);
                    continue;
                case 10:
                    scopes = SafeParcelReader.f(source, header, Scope.CREATOR);
                    continue;
                case 11:
                    givenName = SafeParcelReader.c(source, header);
                    continue;
                case 12:
                    familyName = SafeParcelReader.c(source, header);
                    continue;
                // Ids outside 1 to 12 are passed with their header to p, and the loop goes on
                // without storing any value for them.
                default:
                    SafeParcelReader.p(source, header);
                    continue;
            }
        }
        // Runs once, after the loop and before the account is built, with the same end value.
        SafeParcelReader.g(source, end);
        // Arguments follow field-id order 1 to 12; several are Strings, so swapping two of them
        // would still compile but would put values in the wrong fields.
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedId, scopes, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed GoogleSignInAccount[], not Object[], so it holds the right element
        // type.
        return new GoogleSignInAccount[size];
    }
}
