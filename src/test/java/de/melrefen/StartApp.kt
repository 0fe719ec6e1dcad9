/*
 * Drives a start-up as a launcher would: a Robolectric runner picks the graphics mode before the
 * test class is set up, BackendRule supplies the backend and synchronous schedulers, start builds
 * the splash and then each activity the previous one started, and show lays out the last screen,
 * prints its visible texts and, when native graphics exist, writes a PNG.
 */
package de.melrefen

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.melrefen.ui.component.splash.SplashActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Starts the app the way a device does, with this machine as the host: the backend stand-in runs
 * on 127.0.0.1, Robolectric creates the manifest's Application and the launcher activity, the
 * splash checks the session and hands over; every screen on the way is printed (its visible
 * texts) and, where Robolectric's native graphics can draw, saved as target/start-*.png.
 *
 *     mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(StartApp.Runner::class)
class StartApp {

    /** Asks for native graphics where Robolectric ships them for this machine, else the legacy mode. */
    class Runner(klass: Class<*>) : RobolectricTestRunner(chooseGraphicsMode(klass))

    @get:Rule
    val backend = BackendRule()

    @Test
    fun start() {
        println("Backend stand-in: " + backend.server.baseUrl())
        /**
         * setup drives create, start, post-create, resume and visible, so the splash's first
         * lifecycle has run.
         */
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        /**
         * Runs the messages already posted to the main looper, where Robolectric holds them until
         * idled.
         */
        shadowOf(Looper.getMainLooper()).idle()
        // Follows each screen the last one started, as the system would, until one stays.
        while (true) {
            // Null means the current activity started nothing, which ends the walk.
            val next = shadowOf(activity).nextStartedActivity ?: break
            // Loads the class the Intent names and checks that it is an Activity before building
            // it.
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            // Passing the Intent lets the new activity read the extras the previous one set.
            activity = Robolectric.buildActivity(cls, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
        }
        show(activity, "start-screen")
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        val width = activity.resources.displayMetrics.widthPixels
        val height = activity.resources.displayMetrics.heightPixels
        // EXACTLY specs force the root view to the simulated display size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        // Layout gives every view its position, which texts needs to decide what lies on screen.
        root.layout(0, 0, width, height)
        println("Screen: " + activity.javaClass.name)
        texts(root, 0, 0, Rect(0, 0, width, height)).forEach { println("  " + it) }
        if (!nativeGraphics) {
            println("Robolectric's native graphics are not available on this machine: no PNG.")
            return
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target", "$name.png")
        file.parentFile.mkdirs()
        // use closes the stream even if compress throws; the quality of 100 does not matter for
        // PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved " + file.absolutePath)
    }

    /** The texts of the views that lie on the screen (pages scrolled away are left out). */
    private fun texts(view: View, left: Int, top: Int, screen: Rect): List<String> = when {
        // Invisible or gone views, and views whose rectangle in screen coordinates misses the
        // screen, drop their whole subtree. Rect.intersects needs real overlap, so a view ending
        // exactly at x 0 is dropped.
        view.visibility != View.VISIBLE || !Rect.intersects(screen, Rect(left, top, left + view.width, top + view.height)) -> emptyList()
        // Blank texts are left out; anything derived from TextView, such as a Button, counts.
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        // A child's offset adds its left and top and subtracts the parent's scroll. Example: a
        // pager scrolled by 1080 puts its second page (left 1080) at screen x 0 and its first at x
        // -1080, ending at 0, so the first is dropped.
        view is ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }
                .flatMap { texts(it, left + it.left - view.scrollX, top + it.top - view.scrollY, screen) }
        else -> emptyList()
    }

    companion object {
        /**
         * Computed once on first use: true when a native runtime library for this OS and CPU is on
         * the test classpath under native/<os>/<arch>/.
         */
        private val nativeGraphics: Boolean by lazy {
            // Any OS other than Linux or Mac is treated as Windows.
            val os = System.getProperty("os.name").lowercase().let {
                when {
                    it.contains("linux") -> "linux"
                    it.contains("mac") -> "mac"
                    else -> "windows"
                }
            }
            // Maps JVM arch names to folder names: amd64 and x86_64 give x86_64, arm64 gives
            // aarch64, and any other name passes through unchanged.
            val arch = System.getProperty("os.arch").let { if (it == "amd64" || it == "x86_64") "x86_64" else if (it == "arm64") "aarch64" else it }
            // All three library names are tried in the chosen folder, so the OS folder alone
            // decides the match.
            listOf("librobolectric-nativeruntime.so", "librobolectric-nativeruntime.dylib", "robolectric-nativeruntime.dll")
                .any { StartApp::class.java.classLoader.getResource("native/$os/$arch/$it") != null }
        }

        @JvmStatic
        fun chooseGraphicsMode(klass: Class<*>): Class<*> {
            // Evaluated as the super-constructor argument, so the property is set before
            // RobolectricTestRunner's constructor runs; klass comes back unchanged.
            System.setProperty("robolectric.graphicsMode", if (nativeGraphics) "NATIVE" else "LEGACY")
            return klass
        }
    }
}
