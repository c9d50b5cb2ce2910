/*
 * Decides once, at construction, whether Firebase data collection is on, and keeps the result in a
 * public field. The constructor picks a storage context and opens a preferences file keyed by the
 * given name. It then calls readEnabled, which checks three sources in turn: a stored preference,
 * then the app manifest meta-data, then a default of true.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import config.Settings;

import content.ColorResolver;

/** Reads the data collection state of Firebase SDKs. */
public class DataCollectionConfig {

    /**
     * Set only by the constructor; a later change to the stored preference is not reflected here
     * unless something reassigns this field.
     */
    public boolean dataCollectionEnabled;
    public final Context context;
    public final SharedPreferences preferences;
    public final Settings settings;

    public DataCollectionConfig(Context context, String name, Settings settings) {
        Context initialContext = context;
        // From API 24 the device-protected storage context is used, so these preferences can be
        // read before the user first unlocks the device.
        if (Build.VERSION.SDK_INT >= 24) {
            initialContext = ContextCompat.createDeviceProtectedStorageContext(context);
        }

        this.context = initialContext;

        this.preferences =
                this.context.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + name, Context.MODE_PRIVATE);
        this.settings = settings;
        dataCollectionEnabled = readEnabled();
    }

    private boolean readEnabled() {
        // A stored preference wins over the manifest entry; the default passed to getBoolean is
        // never used, because contains() was checked first.
        if (preferences.contains("firebase_data_collection_default_enabled")) {
            return preferences.getBoolean("firebase_data_collection_default_enabled", true);
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo appInfo =
                        packageManager.getApplicationInfo(
                                context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null
                        && appInfo.metaData != null
                        && appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException exception) {
        }

        return true;
    }
}
