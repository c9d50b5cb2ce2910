/*
 * On a dialog button click, puts a suggestion subject and body into a prepared email intent and
 * starts a chooser for the sending app. The subject formats the app name into a string resource,
 * and the body is FeedbackHelper.buildSuggestionText for the given context.
 */
package app.map;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import feedback.FeedbackHelper;

import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

public final class EmailClickListener implements DialogInterface.OnClickListener {
    public final Intent emailIntent;
    public final Context context;
    public final String appName;
    public final FeedbackHelper feedbackHelper;

    public EmailClickListener(Intent intent, Context context, String str, FeedbackHelper feedbackHelper) {
        this.emailIntent = intent;
        this.context = context;
        this.appName = str;
        this.feedbackHelper = feedbackHelper;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {

        Intent emailIntent = this.emailIntent;
        Context context = this.context;
        String appName = this.appName;
        FeedbackHelper feedbackHelper = this.feedbackHelper;
        // Each captured value is checked before use, so a null field fails here on click rather
        // than at construction. The click arguments themselves are ignored.
        Intrinsics.checkNotNullParameter(emailIntent, "$emailIntent");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(appName, "$appName");
        Intrinsics.checkNotNullParameter(feedbackHelper, "this$0");
        emailIntent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.feedback_suggestion_subject, appName));
        emailIntent.putExtra("android.intent.extra.TEXT", feedbackHelper.buildSuggestionText(context));
        // Wrapping the intent in createChooser shows an app picker titled by general_select_app
        // instead of starting the intent directly.
        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.general_select_app)));

    }
}
