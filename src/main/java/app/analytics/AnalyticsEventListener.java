/*
 * Callback interface that receives an analytics event name with its parameter bundle.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String event, Bundle bundle);
}
