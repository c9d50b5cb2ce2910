/*
 * One observer class serves four observed values of RegisterActivity, chosen by type: 0 and 1 show
 * the terms and age error snackbars, 2 handles a finished registration, and any other value
 * finishes the activity. The payload is cast to the type each branch expects, so a mismatched
 * registration fails with ClassCastException.
 */
package app.register;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.ErrorSnackbar;
import session.SportIdSession;
import registration.RegisterResult;
import nu.veldezo.sportid.image.ImageActivity;
import nu.veldezo.sportid.image.ImageViewModel;
import nu.veldezo.sportid.register.RegisterActivity;

public final class RegisterResultObserver implements Observer<Object> {
    /**
     * Fixed at construction; selects the branch taken in onChanged.
     */
    public final int type;
    public final RegisterActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                RegisterActivity registerActivity = this.activity;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                // The snackbar field must be set before this value changes, or an uninitialized
                // property exception is thrown.
                ErrorSnackbar errorSnackbar = registerActivity.termsErrorBar;
                if (errorSnackbar != null) {
                    errorSnackbar.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("termsConditionsSnackbar");
                    throw null;
                }
            case 1:
                RegisterActivity registerActivity2 = this.activity;
                Integer num2 = (Integer) obj;
                Intrinsics.checkNotNullParameter(registerActivity2, "this$0");
                // Same rule as the terms branch, for the age snackbar field.
                ErrorSnackbar errorSnackbar2 = registerActivity2.ageErrorBar;
                if (errorSnackbar2 != null) {
                    errorSnackbar2.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ageConditionSnackbar");
                    throw null;
                }
            case 2:
                RegisterActivity registerActivity3 = this.activity;
                RegisterResult result = (RegisterResult) obj;
                Intrinsics.checkNotNullParameter(registerActivity3, "this$0");
                // The sign_up event is logged before either path is taken.
                registerActivity3.getAnalyticsService().logEvent("sign_up", null);
                boolean loggedIn = SportIdSession.INSTANCE.isLoggedIn();
                // A logged-in user goes on to ImageActivity with type ACCOUNT, carrying the email
                // when the result has one; request code 18 identifies the reply.
                if (loggedIn) {
                    Intent intent = new Intent(registerActivity3, ImageActivity.class);
                    intent.putExtra("type", ImageViewModel.Type.ACCOUNT);
                    if (result instanceof RegisterResult.Email) {
                        intent.putExtra("extra_email", ((RegisterResult.Email) result).email);
                    }
                    registerActivity3.startActivityForResult(intent, 18);
                } else if (!loggedIn) {
                    // Otherwise the activity returns RESULT_OK (-1) to its caller: with no data
                    // for WithoutEmail, and with the email under extra_email for Email. Other
                    // result kinds set no result.
                    if (result instanceof RegisterResult.WithoutEmail) {
                        registerActivity3.setResult(-1);
                    } else if (result instanceof RegisterResult.Email) {
                        Intent intent2 = new Intent();
                        intent2.putExtra("extra_email", ((RegisterResult.Email) result).email);
                        registerActivity3.setResult(-1, intent2);
                    }
                    // Finishing happens for every result kind on this path.
                    registerActivity3.finish();
                }
                return;
            default:
                Activity activity2 = this.activity;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Finishes whatever the Boolean payload is, null included.
                activity2.finish();
                return;
        }
    }

    /**
     * i selects the branch in onChanged.
     */
    public RegisterResultObserver(RegisterActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }
}
