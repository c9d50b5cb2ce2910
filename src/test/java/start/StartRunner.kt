/*
 * Runs a single Robolectric test that opens the launcher's splash activity, waits for the activity
 * the splash starts, builds that activity itself and draws its window into a PNG. main() starts
 * the test server with port 0 and passes its two base URLs on as system properties before the test
 * runs. It stops the server whatever the outcome and exits with 0 only when the test passed.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import kotlin.system.exitProcess
import nu.veldezo.event_core.feature.splash.SplashActivity
import nu.veldezo.eventapp.EventApplication
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubServer

/**
 * Starts the program as Android would: the application, then the launcher's SplashActivity, with
 * the stand-in server on 127.0.0.1 as both backends. It follows the splash screen to the screen it
 * opens, prints that activity and the fragment it shows, and saves the screen as a PNG
 * (target/start-screen.png, or the path in the system property start.png).
 *
 *     mvn -q test-compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.classpathScope=test \
 *         -Dexec.mainClass=start.StartRunner
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {

    @Test
    fun start() {
        val launcher = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        // Robolectric only records the activity the splash starts, so waitFor polls the shadow
        // while idling the main looper.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity } ?: error("The splash screen started nothing")

        // The class comes from the recorded intent, so whichever screen the splash chooses is the
        // one that gets built.
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, next).setup().get()
        // The lambda always gives null, so this idles the looper for the full five seconds and
        // lets the opened screen load before it is drawn.
        waitFor<Unit>(seconds = 5) { null }

        println("Resumed activity: ${activity.javaClass.name}")
        println("Visible fragment: ${visibleFragment(activity)}")

        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, so an unlaid-out window still gets a 1x1
        // bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png") ?: "target/start-screen.png")
        // absoluteFile gives a bare file name a parent folder to create, where parentFile alone
        // would be null.
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: ${png.absolutePath}")
    }

    /** The fragment the activity's navigation host shows, or none. */
    private fun visibleFragment(activity: Activity): String {
        // An activity that is not a FragmentActivity yields an empty list, and the result becomes
        // "none".
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
        val host = fragments.filterIsInstance<NavHostFragment>().firstOrNull()
        // The navigation host's current destination is preferred. Without a host, the activity's
        // first fragment is named.
        val shown = host?.childFragmentManager?.primaryNavigationFragment ?: fragments.firstOrNull()
        return shown?.javaClass?.name ?: "none"
    }

    /** Lets the main looper run until [found] gives a value, for [seconds] at most. */
    private fun <T> waitFor(seconds: Int = 10, found: () -> T?): T? {
        // Each round idles the looper, checks, then sleeps 20 ms. A lambda that never finds a
        // value therefore returns null only after the full wall-clock time.
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The URLs are read back from the server, so the test uses whatever port it actually
            // bound.
            val server = StubServer.start(0)
            System.setProperty("stubs.eventBaseUrl", server.eventBaseUrl())
            System.setProperty("stubs.accountBaseUrl", server.accountBaseUrl())
            // The finally block stops the server even if running the class throws.
            val result = try {
                JUnitCore.runClasses(StartRunner::class.java)
            } finally {
                server.stop()
            }
            // runClasses reports failures only in its result, so their traces are printed here.
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
