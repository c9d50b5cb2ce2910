// Stand-in for com.google.firebase.FirebaseOptions (Firebase common): holds the project's
// Firebase settings; nothing is sent anywhere. Not the real library.
package com.google.firebase;

/**
 * Options built from the same settings are not equal here, as equals and hashCode come from
 * Object; the library compares options by their settings.
 */
public final class FirebaseOptions {
    private final String apiKey;
    private final String applicationId;
    private final String databaseUrl;
    private final String gaTrackingId;
    private final String gcmSenderId;
    private final String storageBucket;
    private final String projectId;

    private FirebaseOptions(Builder b) {
        this.apiKey = b.apiKey;
        this.applicationId = b.applicationId;
        this.databaseUrl = b.databaseUrl;
        this.gaTrackingId = b.gaTrackingId;
        this.gcmSenderId = b.gcmSenderId;
        this.storageBucket = b.storageBucket;
        this.projectId = b.projectId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getDatabaseUrl() {
        return databaseUrl;
    }

    public String getGaTrackingId() {
        return gaTrackingId;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }

    public String getStorageBucket() {
        return storageBucket;
    }

    public String getProjectId() {
        return projectId;
    }

    @Override
    public String toString() {
        return "FirebaseOptions{applicationId=" + applicationId + ", projectId=" + projectId + "}";
    }

    public static final class Builder {
        private String apiKey;
        private String applicationId;
        private String databaseUrl;
        private String gaTrackingId;
        private String gcmSenderId;
        private String storageBucket;
        private String projectId;

        public Builder() {
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = notEmpty(apiKey, "ApiKey must be set.");
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = notEmpty(applicationId, "ApplicationId must be set.");
            return this;
        }

        public Builder setDatabaseUrl(String databaseUrl) {
            this.databaseUrl = databaseUrl;
            return this;
        }

        public Builder setGaTrackingId(String gaTrackingId) {
            this.gaTrackingId = gaTrackingId;
            return this;
        }

        public Builder setGcmSenderId(String gcmSenderId) {
            this.gcmSenderId = gcmSenderId;
            return this;
        }

        public Builder setStorageBucket(String storageBucket) {
            this.storageBucket = storageBucket;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        /**
         * Both ids are checked here, with IllegalArgumentException; the library's build checks
         * only the application id, throws IllegalStateException, and also refuses one that is all
         * whitespace.
         */
        public FirebaseOptions build() {
            notEmpty(applicationId, "ApplicationId must be set.");
            notEmpty(apiKey, "ApiKey must be set.");
            return new FirebaseOptions(this);
        }

        private static String notEmpty(String value, String message) {
            if (value == null || value.isEmpty()) {
                throw new IllegalArgumentException(message);
            }
            return value;
        }
    }
}
