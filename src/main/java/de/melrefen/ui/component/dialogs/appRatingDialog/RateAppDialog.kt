/*
 * Shows a rating dialog whose yes and no buttons both close it and finish the hosting activity,
 * with yes first opening the app's store listing. The presenter is constructed directly in
 * initializeDagger rather than taken from injection, and initializePresenter links it to this
 * view. The presenter then calls initUI so the dialog has a transparent background and cannot be
 * dismissed by outside taps or the back key. rateApp tries the market URI, then the web URI, and
 * shows a generic error toast if neither can be opened.
 */
package de.melrefen.ui.component.dialogs.appRatingDialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import butterknife.OnClick
import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.ui.base.BaseDialogFragment
import javax.inject.Inject

class RateAppDialog : BaseDialogFragment(), RateAppContract.View {

    @Inject
    @JvmField
    var rateAppDialogPresenter: RateAppDialogPresenter? = null

    override val layoutId: Int = R.layout.app_rate_dialog

    @OnClick(R.id.btn_rating_no, R.id.btn_rating_yes)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_rating_yes -> {
                rateApp()
                dismiss()
                // Both choices finish the host activity after dismissing, so the screen behind the
                // dialog closes too.
                activity!!.finish()
            }
            R.id.btn_rating_no -> {
                dismiss()
                activity!!.finish()
            }
        }
    }

    override fun initializeDagger() {
        rateAppDialogPresenter = RateAppDialogPresenter()
    }

    override fun initializePresenter() {
        rateAppDialogPresenter?.view = this
        // Stores the presenter in the base class's presenter property once its view reference
        // points at this dialog.
        presenter = rateAppDialogPresenter
    }

    override fun initializeStyle(dialog: Dialog) {
        // Makes the dialog window fullscreen and removes the default window background, so only
        // the layout's own views are visible.
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initUI() {
        dialog?.let {
            val window = it.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With both set to false, neither an outside tap nor the back key closes the dialog;
            // only the two buttons do.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }
    }

    /**
     * Both URIs come from the MarketPlaceManager singleton and are opened with ACTION_VIEW;
     * ActivityNotFoundException means no installed app can handle that URI.
     */
    override fun rateApp() {
        val appMarketURI = MarketPlaceManager.getInstance().appMarketUri
        val appUrlURI = MarketPlaceManager.getInstance().appUrlUri

        val appMarketIntent = Intent(Intent.ACTION_VIEW, appMarketURI)
        val appUrlIntent = Intent(Intent.ACTION_VIEW, appUrlURI)
        // Prefer the store app, fall back to the web listing
        try {
            startActivity(appMarketIntent)
        } catch (exception: ActivityNotFoundException) {
            try {
                startActivity(appUrlIntent)
            } catch (e: ActivityNotFoundException) {
                // Reached only when neither the market intent nor the web intent resolves to an
                // activity.
                Toast.makeText(App.getContext(), getString(R.string.error_generic), Toast.LENGTH_LONG).show()
            }

        }
    }

    companion object {
        /**
         * Each read of instance constructs a new dialog; nothing is cached.
         */
        @JvmStatic
        val instance: RateAppDialog
            get() = RateAppDialog()
    }


    /**
     * getDialog only forwards to instance, so every call also returns a new dialog.
     */
    object Builder {
        fun getDialog(): RateAppDialog {
            return RateAppDialog.instance
        }
    }
}
