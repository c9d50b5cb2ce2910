/*
 * Holds the screen tests' shared steps. It starts StubServer on a free port and publishes its base
 * URLs as system properties. It starts the app as the launcher would and returns the activity the
 * splash screen hands on to. Its helpers poll while moving the main looper's clock. Every wait
 * goes through waitUntil, whose final assertion evaluates the condition once more. Helpers that
 * store a result inside the condition therefore keep the value from that last call. reset clears
 * Koin, cached singletons, Firebase and the event colours between tests.
 */
package app.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppModules
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowDatePickerDialog
import nu.veldezo.sportid.register.RegisterActivity
import app.databinding2.RegisterFragmentBinding
import android.content.DialogInterface
import android.app.DatePickerDialog
import org.junit.Assert.assertEquals
import nu.veldezo.sportid.login.LoginActivity
import profile.AnonymousProfileFragment
import app.databinding.EventPagerBinding
import app.databinding.EventButtonRowBinding
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment
import app.di2.SportIdKoinContext
import app.theme.EventColors
import com.google.firebase.FirebaseApp
import core.di.CoreModules
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubServer

/**
 * Shared steps of the screens' UI tests: the stand-in server, the start from the launcher through
 * the splash screen, and waiting on the main looper. Call [startServer]/[stopServer] from
 * @BeforeClass/@AfterClass and [reset] from @After; tests run with
 * @Config(application = EventApplication::class).
 */
object ScreenTestSupport {
    /**
     * Set by startServer and used by stopServer; reading it before startServer throws
     * UninitializedPropertyAccessException.
     */
    lateinit var server: StubServer

    fun startServer() {
        // Cached account instances are dropped before the new server starts, so the clients built
        // next take its address and not one from an earlier class.
        dropAccountInstances()
        // Port 0 lets the server take any free port, so its base URLs are only known once it runs.
        server = StubServer.start(0)
        // The URLs are published under the stubs.* keys; stopServer clears both, so no later class
        // reads the address of a stopped server.
        System.setProperty("stubs.eventBaseUrl", server.eventBaseUrl())
        System.setProperty("stubs.accountBaseUrl", server.accountBaseUrl())
    }

    fun stopServer() {
        server.stop()
        System.clearProperty("stubs.eventBaseUrl")
        System.clearProperty("stubs.accountBaseUrl")
    }

    /** The account service's container keeps its singletons, whose HTTP client names an earlier server. */
    @OptIn(KoinInternalApi::class)
    fun dropAccountInstances() =
        SportIdKoinContext.koinApplication?.koin?.instanceRegistry?.instances?.values?.forEach { it.dropAll() }

    /**
     * The app's modules are held statically, and a definition that [launch]'s overrides replaced is
     * out of the container when it stops: it would keep its instance (e.g. the build settings naming
     * an earlier server) for the next test class.
     */
    fun dropModuleInstances() = (CoreModules.modules + AppModules.appModule).forEach { module ->
        // Koin keeps a module's definitions internal.
        (Module::class.java.getMethod("getMappings").invoke(module) as Map<*, *>).values.forEach { (it as InstanceFactory<*>).dropAll() }
    }

    fun reset() {
        // Koin is stopped first. Then the cached instances of the statically held modules and of
        // the account container are dropped, so the next launch builds every singleton again. The
        // Firebase apps and EventColors.currentEvent are static as well and would otherwise carry
        // into the next test.
        stopKoin()
        dropModuleInstances()
        dropAccountInstances()
        FirebaseApp.clearInstancesForTest()
        EventColors.currentEvent = null
    }

    /** Lets the main looper run until [done], for [millis] at most, and fails if it never holds. */
    fun waitUntil(millis: Long = 10_000, done: () -> Boolean) {
        // The deadline is wall-clock time, while each round also moves the looper's own clock 50
        // ms. With at least 20 ms of real sleep per round, 10 s allows about 500 rounds, up to
        // about 25 s of looper time.
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            // The looper's clock moves on too, so delayed work (debounces, timeouts) comes due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The real sleep gives other threads, such as calls to the server or database work,
            // time to post their results to the looper.
            Thread.sleep(20)
        }
        // done is evaluated once more here. A condition that stores what it found, as in shown and
        // child, keeps the value of this call, and one that became true right at the deadline
        // still passes.
        assertTrue(done())
    }

    /** The launcher's intent for the splash screen, with an optional deep link (e.g. `?event_id=3`). */
    fun launcher(deepLink: String? = null): Intent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        .apply { if (deepLink != null) data = Uri.parse(deepLink) }

    /**
     * Starts the program from the launcher: the splash screen, then the activity it starts (set up
     * and returned). [overrides] replace container definitions first (e.g. the build's settings).
     */
    fun launch(deepLink: String? = null, vararg overrides: Module): Activity {
        // The overrides are loaded before the splash screen starts, so the first objects the app
        // takes from the container already come from them.
        if (overrides.isNotEmpty()) loadKoinModules(overrides.toList())
        // The splash screen's outgoing intent must name its target class (component!!). That class
        // is loaded by name and taken through create, start and resume by setup().
        val next = startedBy(launcher(deepLink))
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Starts the splash screen with [intent] and returns the intent of the screen it starts. */
    fun startedBy(intent: Intent): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // next keeps the intent once seen. nextStartedActivity removes the intent from the
        // shadow's queue, so without the short-circuit the last check inside waitUntil would poll
        // an empty queue and fail.
        var next: Intent? = null
        waitUntil { next != null || shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The screen or sheet of type [T] the activity's nav host shows. */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T {
        var found: T? = null
        waitUntil {
            // Only fragments inside NavHostFragments count, and of those the last one of type T
            // that has a view. A fragment whose view is gone, such as one left on the back stack,
            // is skipped, so after navigating back and forth this finds the screen shown now.
            found = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().lastOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    /** The row at [position] of [list], scrolled into view and laid out. */
    fun holderAt(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // scrollToPosition only records the target. The measure and layout inside the loop make
        // the list bind the row: measure(0, 0) passes UNSPECIFIED specs, and layout then fixes a
        // 1080 x 4000 box.
        list.scrollToPosition(position)
        var holder: RecyclerView.ViewHolder? = null
        waitUntil {
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            holder = list.findViewHolderForAdapterPosition(position)
            holder != null
        }
        return holder!!
    }

    /** Runs what the main looper has due within the next 600 ms. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** Lays [this] list out on a phone-sized screen and taps the row at [position]. */
    fun RecyclerView.clickRow(position: Int) {
        // Exact 1080 x 4000 specs lay out as many rows as fit in 4000 px. A row beyond that has no
        // holder, and the !! throws. The settle after the tap lets the navigation or sheet it
        // starts come due.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    /** "Sign in" on the profile tour opens the account service's form; its result refreshes the profile. */
    fun signIn(main: EventMainActivity, tour: AnonymousProfileFragment, email: String, password: String) {
        (tour.binding as EventPagerBinding).nextButton.performClick()
        // nextStartedActivityForResult takes the request off the queue. Its intent builds the form
        // and is later given to receiveResult, so the result answers that same request.
        val forResult = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, forResult.intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, forResult.intent).setup().get()
        login.dataBinding.nameInput.editText.setText(email)
        login.dataBinding.emailInput.editText.setText(password)
        login.dataBinding.cancelButton.performClick()
        waitUntil { login.isFinishing }
        // After the form finishes, RESULT_OK with no data is delivered to main's onActivityResult
        // for the original request.
        shadowOf(main).receiveResult(forResult.intent, Activity.RESULT_OK, null)
    }

    /** The page a screen shows in its container, once it is of type [T]. */
    inline fun <reified T : Fragment> child(parent: Fragment): T {
        var found: T? = null
        waitUntil {
            // Searches only parent's own child manager and takes the first page of type T whose
            // view exists.
            found = parent.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    /**
     * Fills the registration form and sends it: the binding's names for the inputs are first name 2,
     * last name 2, e-mail = lastNameInput, password = phoneInput, date of birth = firstNameInput (the
     * picker's zero-based month), country = emailInput (the Netherlands); the terms are accepted.
     */
    fun fillRegistration(register: RegisterActivity, first: String, last: String, email: String, password: String, year: Int, month: Int, day: Int) {
        // The cast ties this helper to the layout whose binding is RegisterFragmentBinding; any
        // other binding throws ClassCastException here.
        val form = register.dataBinding as RegisterFragmentBinding
        form.firstNameInput2.editText.setText(first)
        form.lastNameInput2.editText.setText(last)
        form.lastNameInput.editText.setText(email)
        form.phoneInput.editText.setText(password)
        // A click on the date field opens a DatePickerDialog, and ShadowDatePickerDialog hands
        // back the latest one. registerForValidation's 1993, 3, 9 is the ninth day of the fourth
        // month, since months are zero-based. idle() runs the posted callbacks before the next
        // field.
        form.firstNameInput.editText.performClick()
        val picker = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        form.emailInput.editText.performClick()
        // The country field opens a PopupMenu. The item looked up by the country's index in
        // register.countries is clicked through the shadow's listener, so the menu's item ids must
        // equal those indices.
        val countries = ShadowPopupMenu.getLatestPopupMenu()
        val netherlands = register.countries.indexOfFirst { it.country == "NL" }
        shadowOf(countries).onMenuItemClickListener.onMenuItemClick(countries.menu.findItem(netherlands))
        form.reminderCheckBox.performClick()
        form.submitButton.performClick()
    }

    /**
     * Registers [email] in the form [activity] started for its result and hands the result back: an address at a
     * domain the account service doesn't know gets no token, and the e-mail validation screen names it.
     */
    fun registerForValidation(activity: FragmentActivity, email: String) {
        // The registration request is taken off the caller's queue. The form's own result code and
        // intent are passed back after it finishes, so whatever the account service answered
        // reaches the caller unchanged.
        val forResult = shadowOf(activity).nextStartedActivityForResult
        val register = Robolectric.buildActivity(RegisterActivity::class.java, forResult.intent).setup().get()
        fillRegistration(register, "Lena", "Vos", email, "Dunes2027", 1993, 3, 9)
        waitUntil { register.isFinishing }
        shadowOf(activity).receiveResult(forResult.intent, shadowOf(register).resultCode, shadowOf(register).resultIntent)
        val screen = shown<EmailValidationFragment>(activity)
        // The call returns only once the validation screen's title contains email; otherwise
        // waitUntil fails after 10 s.
        waitUntil { (screen.binding as EventButtonRowBinding).titleView.text.contains(email) }
    }

    /** Launcher -> splash -> event 1's main screen. */
    fun openEvent(): EventMainActivity = launch("https://app.example/?event_id=1") as EventMainActivity
}

/** A test class of the app's screens: the stand-in server for the class, the app reset after each test. */
abstract class ScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = ScreenTestSupport.startServer()
        @AfterClass @JvmStatic fun stopServer() = ScreenTestSupport.stopServer()
    }

    /**
     * The method is open so a subclass can add its own cleanup; an override that does not call
     * super skips the reset.
     */
    @After
    open fun reset() = ScreenTestSupport.reset()
}

/**
 * A test class of the build whose user picks the event from the overview of all events: its setting
 * app.mireRiaEnabled, read when the program starts.
 */
abstract class OverviewScreenTest : ScreenTest() {
    companion object {
        @BeforeClass @JvmStatic fun overviewBuild() { System.setProperty("app.mireRiaEnabled", "true") }
        @AfterClass @JvmStatic fun defaultBuild() { System.clearProperty("app.mireRiaEnabled") }
    }
}
