/*
 * Shows the consent layer as a full-window dialog whose content is a ConstraintLayout holding one
 * container from WebViewContainer, sized and rounded according to ConsentLayerUIConfig. show first
 * dismisses any earlier dialog, then builds the root and sets the window's background, gravity and
 * edge-to-edge drawing. It then places the container, shows the dialog and registers as a
 * lifecycle observer when the activity is a LifecycleOwner. dismiss undoes both steps, and
 * onDestroy calls dismiss when the activity is destroyed. The dialog field is the only state, and
 * isShowing reads it.
 */
package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat.Type
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Any Dialog that dialogFactory returns is given this class's content, cancelability and window
 * settings; show asks the factory once per call.
 */
@Keep
class ConsentLayerDialog(
    private val activity: Activity,
    private val config: ConsentLayerUIConfig,
    private val webViewContainer: WebViewContainer,
    @Suppress("UNUSED_PARAMETER") private val webViewManager: WebViewManager,
    private val dialogFactory: DialogFactory = DefaultDialogFactory()
) : DefaultLifecycleObserver {

    companion object {
        /**
         * View.elevation takes pixels, so this value is not scaled by screen density.
         */
        private const val CONTAINER_ELEVATION = 8f
    }

    /**
     * Non-null from a successful show until dismiss; it holds the dialog this instance owns.
     */
    private var dialog: Dialog? = null

    /**
     * Replaces the window background that show has just set to transparent, so the configured
     * style decides what shows around the container.
     */
    private fun applyBackgroundStyle(window: Window) {
        when (val style = config.backgroundStyle) {
            is ConsentLayerUIConfig.BackgroundStyle.Dimmed -> {
                // Example: alpha 0.5 gives (255 * 0.5).toInt() = 127, so Color.BLACK becomes
                // 0x7F000000.
                val alpha = (255 * style.alpha).toInt()
                val dimmedColor = Color.argb(
                    alpha,
                    Color.red(style.color),
                    Color.green(style.color),
                    Color.blue(style.color)
                )
                window.setBackgroundDrawable(ColorDrawable(dimmedColor))
            }
            is ConsentLayerUIConfig.BackgroundStyle.Solid -> {
                window.setBackgroundDrawable(ColorDrawable(style.color))
            }
            ConsentLayerUIConfig.BackgroundStyle.None -> {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * A half-screen container rounds only the edge facing the screen centre: the top container
     * rounds its bottom corners and the bottom one its top corners. cornerRadii takes x,y pairs
     * clockwise from the top left. A full-screen container rounds all four corners.
     */
    private fun createContainerBackground(isTopContainer: Boolean = false, isFullScreen: Boolean = false): GradientDrawable {
        return GradientDrawable().apply {
            if (!isFullScreen) {
                if (isTopContainer) {
                    cornerRadii = floatArrayOf(
                        0f, 0f,                    // Top Left: no radius
                        0f, 0f,                    // Top Right: no radius
                        config.cornerRadius, config.cornerRadius,  // Bottom Right
                        config.cornerRadius, config.cornerRadius   // Bottom Left
                    )
                } else {
                    cornerRadii = floatArrayOf(
                        config.cornerRadius, config.cornerRadius,  // Top Left
                        config.cornerRadius, config.cornerRadius,  // Top Right
                        0f, 0f,                    // Bottom Right: no radius
                        0f, 0f                     // Bottom Left: no radius
                    )
                }
            } else {
                cornerRadius = config.cornerRadius
            }
            setColor(Color.WHITE)
        }
    }


    private fun createRootLayout(): ConstraintLayout = ConstraintLayout(activity).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        id = View.generateViewId()
    }

    /**
     * In full screen, the container fills the parent and takes the safe-area padding itself. In
     * half screen, the container is pinned to the top or bottom, and the insets listener goes on
     * root, so the padding shifts the whole layout.
     */
    private fun setupContainer(root: ConstraintLayout, isTopPosition: Boolean = false, isFullScreen: Boolean = false) {
        val container = webViewContainer.createContainer(activity)
        if (isFullScreen) {
            // For full screen, the container fills the parent
            val containerParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            container.layoutParams = containerParams
            if (config.respectsSafeArea) {
                ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets ->
                    applySafeAreaPadding(v, insets)
                }
            }
        } else {
            // Set container to half the screen height and align it
            val containerHeight = activity.resources.displayMetrics.heightPixels / 2
            val containerParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                containerHeight
            ).apply {
                if (isTopPosition) {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
            container.layoutParams = containerParams
            if (config.respectsSafeArea) {
                ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                    applySafeAreaPadding(v, insets)
                }
            }
        }

        // Apply rounded corners and elevation
        container.background = createContainerBackground(isTopPosition, isFullScreen)
        container.elevation = CONTAINER_ELEVATION

        root.addView(container)
    }

    /**
     * Pads v on each side by the larger of the system-bar and cutout insets, e.g. a status bar of
     * 24 and a cutout of 80 give a top padding of 80.
     */
    private fun applySafeAreaPadding(v: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(Type.systemBars())
        val displayCutoutInsets = insets.getInsets(Type.displayCutout())

        // Use the larger inset (system bars or display cutout) from each side
        val top = maxOf(systemBarsInsets.top, displayCutoutInsets.top)
        val bottom = maxOf(systemBarsInsets.bottom, displayCutoutInsets.bottom)
        val left = maxOf(systemBarsInsets.left, displayCutoutInsets.left)
        val right = maxOf(systemBarsInsets.right, displayCutoutInsets.right)

        v.setPadding(left, top, right, bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    fun show() {
        // Closes and unregisters any dialog from an earlier call, so repeated calls leave only one
        // dialog on screen.
        dismiss() // Ensure any existing dialog is dismissed

        val dialog = dialogFactory.createDialog(activity)
        val root = createRootLayout()
        dialog.setContentView(root)
        dialog.setCancelable(config.isCancelable)

        // Configure window properties
        dialog.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Transparent at first; applyBackgroundStyle then replaces it with the configured
            // fill.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            applyBackgroundStyle(this)
            // Edge-to-edge drawing is enabled only on API 30 and higher; below that, the window
            // keeps fitting the system windows.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                // Let the content draw behind the system bars
                androidx.core.view.WindowCompat.setDecorFitsSystemWindows(this, false)
            }

            // Set the gravity based on position
            when (config.position) {
                // These branches match only the shared constants; a custom position falls to else
                // and is centred, and its width and height are not read anywhere in this class.
                ConsentLayerUIConfig.Position.FULL_SCREEN -> setGravity(Gravity.CENTER)
                ConsentLayerUIConfig.Position.HALF_SCREEN_BOTTOM -> setGravity(Gravity.BOTTOM)
                ConsentLayerUIConfig.Position.HALF_SCREEN_TOP -> setGravity(Gravity.TOP)
                else -> setGravity(Gravity.CENTER)
            }

            // Create container and set up based on position
            when (config.position) {
                // Only the two half-screen constants get a half-height container; every other
                // position, custom included, is laid out as full screen.
                ConsentLayerUIConfig.Position.HALF_SCREEN_TOP -> {
                    setupContainer(root, isTopPosition = true)
                }
                ConsentLayerUIConfig.Position.HALF_SCREEN_BOTTOM -> {
                    setupContainer(root, isTopPosition = false)
                }
                else -> {
                    setupContainer(root, isFullScreen = true)
                }
            }
        }

        dialog.setOnDismissListener {
            android.util.Log.d("CMPConsentLayerDialog", "Dialog dismissed")
        }

        dialog.show()
        // The field is set only after dialog.show returns, so a failed show leaves the field null.
        this.dialog = dialog

        (activity as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    /**
     * With no current dialog, this only removes the observer, which does nothing if the observer
     * was never added.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null

        (activity as? LifecycleOwner)?.lifecycle?.removeObserver(this)
    }

    /**
     * Called when the activity's lifecycle reaches destroyed; it closes the dialog and unregisters
     * this observer.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
    }

    /**
     * False when there is no dialog or it was closed elsewhere, for example by a back press on a
     * cancelable dialog, which leaves the field set.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true
}
