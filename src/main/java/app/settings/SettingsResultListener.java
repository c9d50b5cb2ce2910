/*
 * Handles activity results for a settings fragment, with mode choosing the branch. Mode 0 takes a
 * successful result carrying an "extra_email" string and navigates to email validation with that
 * address. Any other mode, on success, reads the auth token stored as JSON in the session's
 * default preferences and parses it with the session's Moshi. Only a parsed token starts the view
 * model's profile retrieval. The session's preferences and Moshi must be set before a result of
 * that mode arrives, or the callback throws.
 */
package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import app.navigation.actions.EmailValidationAction;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import session.SportIdSession;
import ui.binding.BaseFragment;

import java.util.Objects;

import nu.veldezo.event_core.ColorStateListsKt;
import nu.veldezo.event_core.feature.settings.SettingsFragment;
import nu.veldezo.sportid.data.model.AuthToken;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsResultListener implements ActivityResultCallback<ActivityResult> {
    public final int mode;
    public final SettingsFragment fragment;

    public SettingsResultListener(SettingsFragment settingsFragment, int mode) {
        this.mode = mode;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        switch (this.mode) {
            case 0:
                BaseFragment this$0 = this.fragment;
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // -1 is Activity.RESULT_OK. Cancelled or other result codes fall through and do
                // nothing.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    // A missing intent or missing "extra_email" extra ends the callback silently,
                    // with no navigation.
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("extra_email");
                        if (stringExtra != null) {
                            ColorStateListsKt.navigateSafe(this$0.getNavController(), new EmailValidationAction(stringExtra));
                        }
                    }
                }
                return;
            default:
                SettingsFragment settingsFragment = this.fragment;
                ActivityResult result2 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                if (result2.getResultCode() == -1) {
                    SettingsViewModel viewModel = settingsFragment.getViewModel();
                    // This action is built before the token check but is used only as the second
                    // argument to retrieveProfile.
                    SettingsRefreshAction onProfileRetrieved = new SettingsRefreshAction(settingsFragment);
                    // Throws NullPointerException if the fragment returns no view model, before
                    // preferences are read.
                    Objects.requireNonNull(viewModel);
                    SharedPreferences defaultPreferences = SportIdSession.INSTANCE.getDefaultPreferences();
                    // Kotlin's throwUninitializedPropertyAccessException always throws and names
                    // the property, so the throw that follows is never reached.
                    if (defaultPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                        throw null;
                    }
                    // An absent "token" key yields a null token, and no profile retrieval follows.
                    String tokenJson = defaultPreferences.getString("token", null);
                    AuthToken token;
                    if (tokenJson == null) {
                        token = null;
                    } else {
                        Moshi moshi = SportIdSession.INSTANCE.getMoshi();
                        if (moshi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("moshi");
                            throw null;
                        }
                        // The stored string is copied into an okio Buffer so that Moshi's
                        // JsonReader can stream it.
                        JsonAdapter adapter = moshi.adapter(AuthToken.class);
                        Buffer buffer = new Buffer();
                        buffer.writeUtf8(tokenJson);
                        JsonReader reader = JsonReader.of(buffer);
                        Object parsed;
                        try {
                        parsed = adapter.fromJson(reader);
                        // Content left after the first value is rejected, not ignored. A stored
                        // string of two JSON objects back to back throws here.
                        if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                            throw new JsonDataException("JSON document was not fully consumed.");
                        }
                        } catch (java.io.IOException e) {
                            // An IOException is wrapped in the unchecked JsonDataException, so a
                            // malformed stored token escapes the callback as a runtime exception.
                            throw new JsonDataException(e);
                        }
                        token = (AuthToken) parsed;
                    }
                    // Refresh the profile only when a token is stored
                    if (token != null) {
                        SettingsRetrieveProfileCoroutineKt.retrieveProfile(viewModel, onProfileRetrieved);
                    }
                }
        }
    }
}
