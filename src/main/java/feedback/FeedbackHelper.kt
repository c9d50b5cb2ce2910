/*
 * displayFeedback builds one mailto intent addressed to the feedback address and hands it, with
 * the app name and this helper, to the dialog's first two button listeners; cancel gets no
 * listener. The build functions produce the tail of the mail body: app name, version name and
 * build number for a suggestion, plus Android release, API level, maker, model and profile id for
 * a bug.
 */
package feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.listeners.EventAlertDialog
import app.map.BugReportClickListener
import app.map.EmailClickListener
import config.ConfigBridge
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Profile

/**
 * Feedback by e-mail from the settings screen: the user picks a suggestion or a bug report, and
 * the mail app is opened with the subject and a body naming the app version (and, for a bug, the
 * device and profile).
 */
class FeedbackHelper(private val configBridge: ConfigBridge) {

    fun displayFeedback(context: Context, profile: Profile?) {
        val appName = context.getString(R.string.app_name)
        // ACTION_SENDTO with a mailto uri lets only mail apps handle the intent.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.feedback_email_address)))
        EventAlertDialog(context, 0)
            .setFirstButton(R.string.feedback_suggestion, EmailClickListener(emailIntent, context, appName, this))
            .setSecondButton(R.string.feedback_report_bug, BugReportClickListener(emailIntent, context, appName, this, profile))
            .setThirdButtonText(context.getString(R.string.general_cancel), null)
            .showDialog()
    }

    fun buildSuggestionText(context: Context): String =
        "\n\n${context.getString(R.string.app_name)} ${configBridge.versionName()} (${configBridge.buildNumber()})"

    /**
     * A null profile leaves the profile line out.
     */
    fun buildBugReportText(context: Context, profile: Profile?): String =
        buildSuggestionText(context) +
            "\nAndroid ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT}), ${Build.MANUFACTURER} ${Build.MODEL}" +
            (profile?.let { "\nProfile ${it.id}" } ?: "")
}
