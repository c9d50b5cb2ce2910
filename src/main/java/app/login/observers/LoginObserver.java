/*
 * Turns LiveData emissions into actions on a login activity, with one class playing three roles
 * chosen by the kind value given at construction. Kind 0 just closes the activity. Kind 1 opens
 * the forgot-password screen, passing on the login screen's custom primary and transition values.
 * Any other kind logs a login analytics event, reports success to the caller and finishes. In
 * every branch the emitted value is only cast to Boolean, and its content never changes what
 * happens.
 */
package app.login.observers;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.sportid.login.LoginActivity;
import nu.veldezo.sportid.password.ForgotPasswordActivity;

public final class LoginObserver implements Observer<Object> {
    // Selects which branch of onChanged this instance runs
    public final int kind;
    public final LoginActivity activity;

    /**
     * Kind 0 and 1 pick their own branches, and every other value falls into the success branch.
     */
    public LoginObserver(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Activity loginActivity = this.activity;
                Boolean autoClose = (Boolean) obj;
                int noExtra = LoginActivity.NO_EXTRA;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.finish();
                return;
            case 1:
                LoginActivity loginActivity2 = this.activity;
                Boolean it = (Boolean) obj;
                int noExtra2 = LoginActivity.NO_EXTRA;
                Intrinsics.checkNotNullParameter(loginActivity2, "this$0");
                Integer customPrimary = loginActivity2.getCustomPrimary();
                int[] customTransition = loginActivity2.getCustomTransition();
                // customPrimary is a boxed Integer, so Java picks the object overload of putExtra
                // and a null value is stored as null rather than unboxed.
                Intent intent = new Intent(loginActivity2, ForgotPasswordActivity.class);
                intent.putExtra("extra_custom_primary", customPrimary);
                intent.putExtra("extra_custom_transition", customTransition);
                loginActivity2.startActivity(intent);
                return;
            default:
                LoginActivity loginActivity3 = this.activity;
                Boolean success = (Boolean) obj;
                int noExtra3 = LoginActivity.NO_EXTRA;
                Intrinsics.checkNotNullParameter(loginActivity3, "this$0");
                loginActivity3.getAnalytics().logEvent("login", null);
                // -1 is Activity.RESULT_OK, and it is set before finish() so the activity that
                // launched this screen for a result sees the success.
                loginActivity3.setResult(-1);
                loginActivity3.finish();
                return;
        }
    }
}
