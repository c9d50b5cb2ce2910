/*
 * Continuation that logs a settings-fetch failure with its exception and does nothing on success.
 * It returns null in every case.
 */
package crashlytics;

import android.util.Log;

import tasks.TaskContinuation;
import tasks.TaskResult;

public class SettingsErrorLogger implements TaskContinuation<Void, Object> {
    @Override
    public Object then(TaskResult<Void> task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }
}
