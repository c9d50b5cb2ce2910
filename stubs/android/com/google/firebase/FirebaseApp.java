// Stand-in for com.google.firebase.FirebaseApp (Firebase common): a named holder of the
// application context and FirebaseOptions, one per name per process; it starts no Firebase
// services. Not the real library.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Object LOCK = new Object();
    private static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();

    private final Context applicationContext;
    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(Context applicationContext, String name, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.name = name;
        this.options = options;
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        return initializeApp(context, options, DEFAULT_APP_NAME);
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        if (context == null) {
            throw new NullPointerException("Application context cannot be null.");
        }
        if (options == null) {
            throw new NullPointerException("FirebaseOptions cannot be null.");
        }
        String key = name.trim();
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            if (INSTANCES.containsKey(key)) {
                throw new IllegalStateException("FirebaseApp name " + key + " already exists!");
            }
            FirebaseApp app = new FirebaseApp(appContext, key, options);
            INSTANCES.put(key, app);
            return app;
        }
    }

    /** Forgets every app, as the library's test hook does, so a process can initialise again. */
    public static void clearInstancesForTest() {
        synchronized (LOCK) {
            INSTANCES.clear();
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process;"
                        + " call FirebaseApp.initializeApp(Context, FirebaseOptions) first.");
            }
            return app;
        }
    }

    /**
     * These getters return the stored values with no check, while the library's getters throw
     * IllegalStateException once the app has been deleted.
     */
    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return name;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return "FirebaseApp{name=" + name + ", options=" + options + "}";
    }
}
