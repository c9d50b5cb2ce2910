/*
 * Immutable holder of identifying build and install details, all set once in the constructor and
 * exposed as public final fields.
 */
package app.session;

import com.google.firebase.crashlytics.internal.common.g0_2;

public class AppInfo {
    public final String appId;
    public final String appVersion;
    public final String appDisplayVersion;
    public final String installationId;
    public final g0_2 developmentPlatform;
    public final String developmentPlatformVersion;
    public final String buildId;
    public final String packageName;
    public final int targetSdk;

    /**
     * Stores every argument as given with no checks, so nulls pass straight through to the fields.
     */
    public AppInfo(String appId, String appVersion, String appDisplayVersion, String installationId, g0_2 developmentPlatform, String developmentPlatformVersion, String buildId, String packageName, int targetSdk) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.appDisplayVersion = appDisplayVersion;
        this.installationId = installationId;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
        this.buildId = buildId;
        this.packageName = packageName;
        this.targetSdk = targetSdk;
    }
}
