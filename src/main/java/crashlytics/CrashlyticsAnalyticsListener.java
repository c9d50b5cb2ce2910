/*
 * Turns analytics messages into named events and forwards each to one of two receivers. It reads
 * the event name and params bundle from the message. Events whose params have _o equal to "clx" go
 * to crashlyticsListener, and all others go to fallbackListener.
 */
package crashlytics;

import android.os.Bundle;
import android.util.Log;

import analytics.AnalyticsBridge;

import events.AnalyticsEventReceiver;

public class CrashlyticsAnalyticsListener implements AnalyticsBridge.MessageListener {
    public AnalyticsEventReceiver crashlyticsListener;
    public AnalyticsEventReceiver fallbackListener;

    @Override
    public void onMessageReceived(int i, Bundle bundle) {
        AnalyticsEventReceiver receiver;
        String message = "Received Analytics message: " + i + " " + bundle;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        String string = bundle.getString("name");
        // A message without a name is dropped. Missing params become an empty bundle, so a
        // receiver never gets null.
        if (string == null) {
            return;
        }
        Bundle bundle2 = bundle.getBundle("params");
        if (bundle2 == null) {
            bundle2 = new Bundle();
        }
        if ("clx".equals(bundle2.getString("_o"))) {
            receiver = this.crashlyticsListener;
        } else {
            receiver = this.fallbackListener;
        }
        // A receiver left unset silently drops its events.
        if (receiver != null) {
            receiver.onEvent(string, bundle2);
        }
    }
}
