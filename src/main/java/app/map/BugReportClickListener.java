/*
 * On a dialog button click, fills a prepared email intent with a bug-report subject and body and
 * opens the system chooser so the user picks a mail app. The subject formats the app name into a
 * string resource. The body comes from FeedbackHelper.buildBugReportText, given the context and
 * the captured profile.
 */
package app.map;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import feedback.FeedbackHelper;

import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Profile;

public final class BugReportClickListener implements DialogInterface.OnClickListener {
    public final Intent emailIntent;
    public final Context context;
    public final String appName;
    public final FeedbackHelper feedbackHelper;
    public final Profile profile;

    public BugReportClickListener(Intent intent, Context context, String str, FeedbackHelper feedbackHelper, Profile profile) {
        this.emailIntent = intent;
        this.context = context;
        this.appName = str;
        this.feedbackHelper = feedbackHelper;
        this.profile = profile;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {

        // The dialog and which-button arguments are unused; everything comes from the values
        // captured at construction.
        Intent emailIntent = this.emailIntent;
        Context context = this.context;
        String appName = this.appName;
        FeedbackHelper feedbackHelper = this.feedbackHelper;
        Profile profile = this.profile;
        // These checks throw at click time if emailIntent, context, appName or feedbackHelper is
        // null. Profile is not checked and is passed through unchanged, so a null profile reaches
        // buildBugReportText.
        Intrinsics.checkNotNullParameter(emailIntent, "$emailIntent");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(appName, "$appName");
        Intrinsics.checkNotNullParameter(feedbackHelper, "this$0");
        // The same intent object is mutated on each click, so repeated clicks overwrite its
        // subject and text rather than adding to them.
        emailIntent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.feedback_report_bug_subject, appName));
        emailIntent.putExtra("android.intent.extra.TEXT", feedbackHelper.buildBugReportText(context, profile));
        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.general_select_app)));

    }
}
