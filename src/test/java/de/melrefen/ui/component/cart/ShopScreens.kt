/*
 * Helpers that act on the app the way a user would under Robolectric: they start activities
 * through ActivityController, pump the main looper, find shown views by their visible text, tap
 * them and build barcode pictures. Every activity started through start goes into the controllers
 * list, so closeAll can pause, stop and destroy the activities in reverse order. Because this
 * object lives as long as the JVM, tests call closeAll in @After; otherwise the list carries over
 * into the next test. Lookups assert that exactly one matching view is shown, so an ambiguous or
 * hidden label fails at the lookup and not at a later tap.
 */
package de.melrefen.ui.component.cart

import android.app.Activity
import android.app.DialogFragment
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import camerastub.ImageFileCamera
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import de.melrefen.R
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.dialogs.productInfoDialog.ProductInfoDialog
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.manualInput.ManualInputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.rules.TemporaryFolder
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import javax.imageio.ImageIO

/**
 * What a user does on the scanner and basket tabs of the main screen, shared by the offer and cart
 * tests: open the main screen as the splash hands over, type a code, read the dialogs.
 */
object ShopScreens {

    /**
     * Filled by start and emptied by closeAll; leaveAndReturn looks activities up here.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /**
     * Runs every message already due on the main looper without moving its clock, so delayed
     * messages stay queued.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the next display frame pass, so pending layouts (list rows) are done. */
    fun drawFrame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * The system creates the manifest's content providers when the app's process starts (Picasso
     * takes its context from its provider); Robolectric leaves that to the test.
     */
    private fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        // If the Picasso provider's authority already resolves, the providers were set up earlier
        // and the client is only released.
        val started = app.contentResolver.acquireContentProviderClient("de.melrefen.com.squareup.picasso")
        // close() returns Unit, so this ends the function right after releasing the client.
        if (started != null) return started.close()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        // providers is null when the manifest declares none; each declared provider is created by
        // its class name under its own authority.
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /** Starts an activity from its intent the way the system would, and keeps it for closeAll. */
    fun <T : Activity> start(type: Class<T>, intent: Intent): T {
        startProviders()
        val controller = Robolectric.buildActivity(type, intent)
        controllers.add(controller)
        // setup() runs create, start, post-create and resume and makes the activity visible.
        val activity = controller.setup().get()
        idle()
        return activity
    }

    /** The user leaves the activity and comes back to it (its onPause and onResume run). */
    fun leaveAndReturn(activity: Activity) {
        // single fails unless the activity was started through start exactly once.
        controllers.single { it.get() === activity }.pause().resume()
        idle()
    }

    /** Closes every activity the test started, so no screen stays registered on the event bus. */
    fun closeAll() {
        // Reverse order closes the latest activity first, the way a back stack unwinds; activities
        // that are already destroyed are skipped, so each one is destroyed only once.
        controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        controllers.clear()
        idle()
    }

    /** The main screen as SplashActivity opens it, showing the given screen key. */
    fun openMain(screen: String = ManualInputFragment::class.java.name): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("SCREEN_KEY", screen)
        return start(MainActivity::class.java, intent)
    }

    fun manualInput(main: MainActivity): ManualInputFragment =
        main.supportFragmentManager.fragments.filterIsInstance<ManualInputFragment>().single()

    /**
     * Taps the code field and types the code on the in-app keypad (the field keeps the system
     * keyboard away), clearing what is left in it with the keypad's delete key, then taps search.
     */
    fun search(main: MainActivity, code: String) {
        val view = manualInput(main).requireView()
        val field = view.findViewById<EditText>(R.id.et_manual_input)!!
        field.requestFocus()
        drawFrame()
        // The delete key's label is a TextView inside the key, and its parent is the view that
        // receives the touches.
        val delete = words(view, string(R.string.label_delete_btn)).parent as View
        while (field.length() > 0) {
            // Each DOWN-then-UP pair is one press of the key; the loop keeps pressing until the
            // field is empty, however much an earlier search left in it.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
            idle()
        }
        // Each character of the code is the label of one keypad key, so '4' taps the key shown as
        // 4.
        for (key in code) tap(view, key.toString())
        // Confirms that every key press reached the field before the search.
        assertEquals(code, field.text.toString())
        tap(view, string(R.string.label_btn_search))
    }

    /** The views a user can see in the tree: shown, and with a size. */
    fun shown(view: View): List<View> = if (!view.isShown || view.width == 0 || view.height == 0) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    /** The one view that shows the words [label]. */
    fun words(root: View, label: String): View {
        // Only views from shown count and the text must match exactly, so hidden copies of the
        // same label are ignored.
        val views = shown(root).filter { it is TextView && it.text.toString() == label }
        assertEquals("'$label' shown", 1, views.size)
        return views.single()
    }

    /** Taps the words [label] where they are shown, as a finger does: the tap goes to the clickable view under them. */
    fun tap(root: View, label: String) {
        // Walks up from the labelled view through its parents to the first clickable one, the way
        // a touch reaches the button that encloses a label.
        val target = generateSequence(words(root, label)) { it.parent as? View }.firstOrNull { it.isClickable }
        assertNotNull("nothing to tap under '$label'", target)
        target!!.performClick()
        idle()
    }

    /** The field a user sees with the hint [hint] (its own or its input layout's). */
    fun field(root: View, hint: String): EditText {
        // The hint comes from the field itself, or, if it has none, from a TextInputLayout two
        // levels up.
        val fields = shown(root).filterIsInstance<EditText>().filter { (it.hint ?: (it.parent?.parent as? TextInputLayout)?.hint)?.toString() == hint }
        assertEquals("field '$hint' shown", 1, fields.size)
        return fields.single()
    }

    /**
     * Uses the platform fragmentManager; returns null when no fragment with the tag product
     * exists.
     */
    fun productDialog(activity: Activity): ProductInfoDialog? =
        activity.fragmentManager.findFragmentByTag("product") as ProductInfoDialog?

    /** The product dialog for the code, after it was found and shown. */
    fun offerFor(main: MainActivity, code: String): ProductInfoDialog {
        search(main, code)
        val dialog = productDialog(main)
        // Fails with the code in its message when the search showed no offer.
        assertNotNull("no offer dialog for $code", dialog)
        return dialog!!
    }

    /** Types the code and accepts the offer, as a user adds an article to the basket. */
    fun addToCart(main: MainActivity, code: String) {
        tap(offerFor(main, code).view!!, string(R.string.label_btn_add_to_cart))
    }

    /**
     * Throws if the dialog has no view yet or the id is not in it.
     */
    fun text(dialog: DialogFragment, id: Int): String = dialog.view!!.findViewById<TextView>(id)!!.text.toString()

    /** The shown GeneralDialog (error or information) of the activity, if any. */
    fun generalDialog(activity: Activity): GeneralDialog? =
        activity.fragmentManager.fragments.filterIsInstance<GeneralDialog>().lastOrNull { it.isAdded }

    /** All texts shown in a view tree. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Formats the resource with args through the application's getString.
     */
    fun string(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

    /** A printed EAN-13 label as a PNG file, made with ZXing's encoder. */
    fun barcodePicture(files: TemporaryFolder, ean: String): File {
        // The requested 320x120 bit matrix is drawn at offset (80,120) on a 480x360 white canvas,
        // which leaves a white margin around the bars.
        val bars = EAN13Writer().encode(ean, BarcodeFormat.EAN_13, 320, 120)
        val picture = BufferedImage(480, 360, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 360) for (x in 0 until 480) {
            val bx = x - 80
            val by = y - 120
            // Pixels outside the matrix stay white; canvas pixel (80,120) maps to bar (0,0).
            val black = bx in 0 until bars.width && by in 0 until bars.height && bars.get(bx, by)
            picture.setRGB(x, y, if (black) 0x000000 else 0xffffff)
        }
        return files.newFile("$ean.png").also { ImageIO.write(picture, "png", it) }
    }

    /** Points the CameraX camera at the picture and waits (up to 10 s) until the app has analysed the frame and closed it. */
    fun shown(camera: ImageFileCamera, picture: File): ImageFileCamera.Frame {
        val frame = camera.show(picture)!!
        // A 10 s wall-clock deadline, because the analysis may finish on another thread, so the
        // loop alternates idling the main looper with short sleeps.
        val end = System.currentTimeMillis() + 10_000
        while (!frame.isClosed && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        // A last idle delivers whatever the analysis posted to the main thread after it closed the
        // frame.
        idle()
        // The frame is returned even if it is still open, so callers check isClosed themselves.
        return frame
    }
}
