/*
 * Routes the splash screen to its next activity, with one class serving three observers chosen by
 * variant. Variants 0 and 1 ignore their Boolean and start the events overview or the events list.
 * The default variant takes an Event, saves its id to the default preferences, makes it the
 * current event for EventColors, and starts the event main screen. That screen receives either the
 * launching intent's deep-link data or, when allowed, its extras. Each path that navigates then
 * calls finishAffinity.
 */
package splash;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.extensions.ExtensionsKt;
import app.theme.EventColors;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.event_main.EventMainActivity;
import nu.veldezo.event_core.feature.events_list.EventsListActivity;
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity;
import nu.veldezo.event_core.feature.splash.SplashActivity;

import app.preferences.PreferenceStore;
import app.preferences.SaveSelectedEventId;

public final class SplashObserver implements Observer {

    /* 0 opens the events overview, 1 opens the events list, any other value opens the loaded event. */
    public final int variant;

    /**
     * The splash activity each callback starts from and finishes; its intent also supplies
     * deep-link data and extras.
     */
    public final SplashActivity activity;

    public SplashObserver(SplashActivity splashActivity, int variant) {
        this.variant = variant;
        this.activity = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                Activity activity = this.activity;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, MireRiaMainActivity.class));
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so Back from the new screen does not return to them.
                activity.finishAffinity();
                return;
            case 1:
                Activity activity2 = this.activity;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.startActivity(new Intent(activity2, EventsListActivity.class));
                activity2.finishAffinity();
                return;
            default:
                SplashActivity splashActivity = this.activity;
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // A null event starts nothing and leaves the splash screen open.
                if (event != null) {
                    Long id2 = event.getId();
                    SharedPreferences sharedPreferences = PreferenceStore.defaultPreferences;
                    // The default preferences must already be initialized; if they are null, the
                    // code falls through to the throw below.
                    if (sharedPreferences != null) {
                        // Stores the event id before EventColors and the new activity are set up.
                        ExtensionsKt.editPreferences(sharedPreferences, false, new SaveSelectedEventId(id2));
                        EventColors.INSTANCE.setCurrentEvent(event);
                        Intent intent = new Intent(splashActivity, EventMainActivity.class);
                        Intent intent1 = splashActivity.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent1, "intent");
                        // Deep-link data takes priority: when it is present, only the data is
                        // forwarded and no extras are copied. Otherwise the extras are copied only
                        // if shouldForwardExtras approves the intent.
                        if (intent1.getData() != null) {
                            intent.putExtra("extra_deep_link", splashActivity.getIntent().getData());
                        } else {
                            Intent intent2 = splashActivity.getIntent();
                            Intrinsics.checkNotNullExpressionValue(intent2, "intent");
                            if (splashActivity.shouldForwardExtras(intent2)) {
                                intent.putExtras(splashActivity.getIntent());
                            }
                        }
                        splashActivity.startActivity(intent);
                        // After the next screen starts, the launching intent loses its event_id
                        // extra and its data, so any later read of this intent finds neither.
                        Bundle extras = splashActivity.getIntent().getExtras();
                        if (extras != null) {
                            extras.remove("event_id");
                        }
                        splashActivity.getIntent().setData(null);
                        splashActivity.finishAffinity();
                        return;
                    }
                    // Reached only when defaultPreferences is null, and it always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                    throw null;
                }
                return;
        }
    }
}
