/*
 * Checks the two feedback listeners with a plain Application and Activity, so no event app setup
 * is involved. Each click starts a chooser around the given ACTION_SENDTO intent, and sentMail
 * unwraps it to check the recipient, subject and body.
 */
package app.settings

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.map.BugReportClickListener
import app.map.EmailClickListener
import appconfig.AppEventConfigBridge
import feedback.FeedbackHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Feedback by e-mail: each choice opens the mail chooser with the feedback address, its
 * subject naming the app and a body naming the version; the bug report adds device and profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackMailTest {
    // The settings screen's activity hands its context to the listeners.
    private val context: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * One FeedbackHelper, built on a new AppEventConfigBridge, is shared by both listeners.
     */
    private val helper = FeedbackHelper(AppEventConfigBridge())

    /**
     * Takes the next started activity off the queue, requires it to be a chooser and returns the
     * intent it wraps.
     */
    private fun sentMail(): Intent {
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun suggestionAndBugReportMailsCarryAddressSubjectAndBody() {
        // The same base intent goes to both listeners; its recipient array must come out
        // unchanged.
        val mail = Intent(Intent.ACTION_SENDTO).putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@example.org"))
        EmailClickListener(mail, context, "Great Run", helper).onClick(null, 0)
        val suggestion = sentMail()
        assertEquals("feedback@example.org", suggestion.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("Suggestion for Great Run", suggestion.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(suggestion.getStringExtra(Intent.EXTRA_TEXT)!!.contains("6.0.2"))

        // Without a profile the bug report still goes out, with the device but no profile line.
        BugReportClickListener(mail, context, "Great Run", helper, null).onClick(null, 0)
        val bug = sentMail()
        assertEquals("Bug report: Great Run", bug.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(bug.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Android"))
        // With a null profile, the body must not mention "Profile".
        assertTrue(!bug.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Profile"))
    }
}
