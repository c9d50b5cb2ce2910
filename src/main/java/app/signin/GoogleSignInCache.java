/*
 * Reads a saved Google sign-in account from a private SharedPreferences file through one shared
 * instance. getInstance creates that instance lazily under the static lock, and each preference
 * read holds the instance lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

import strings.StringSizes;

public class GoogleSignInCache {

    @GuardedBy("sLk")
    public static GoogleSignInCache instance;

    @GuardedBy("mLk")
    public final SharedPreferences preferences;

    public final Lock mLock = new ReentrantLock();

    public static final Lock sLock = new ReentrantLock();

    public GoogleSignInCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    @RecentlyNonNull
    public static GoogleSignInCache getInstance(@RecentlyNonNull Context context) {
        Lock sLockRef = sLock;
        // A null context throws before the lock is taken.
        Objects.requireNonNull(context, "null reference");
        sLockRef.lock();
        try {
            if (instance == null) {
                // The application context is kept, not the caller's, so the cache does not hold on
                // to an activity.
                instance = new GoogleSignInCache(context.getApplicationContext());
            }
            GoogleSignInCache cached = instance;
            return cached;
        } finally {
            sLock.unlock();
        }
    }

    @RecentlyNullable
    public GoogleSignInAccount getSavedGoogleSignInAccount() {
        // Two reads: the default key gives a value that then names the entry holding the account
        // data.
        String stored = this.getString("defaultGoogleSignInAccount");
        // A null or empty default value returns null at once.
        if (!TextUtils.isEmpty(stored)) {
            // For a stored value abc the second key is googleSignInAccount:abc.
            stored = this.getString(new StringBuilder(StringSizes.lengthPlus(stored, 20)).append("googleSignInAccount").append(":").append(stored).toString());
            if (stored != null) {
                try {
                    return GoogleSignInAccount.t(stored);
                } catch (JSONException ignored) {
                }
            }
        }
        return null;
    }

    public final String getString(final String string) {
        this.mLock.lock();
        try {
            return this.preferences.getString(string, null);
        } finally {
            this.mLock.unlock();
        }
    }
}
