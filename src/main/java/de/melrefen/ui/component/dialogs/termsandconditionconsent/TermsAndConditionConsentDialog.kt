/*
 * A non-cancelable consent dialog whose texts come from an arguments bundle filled by the
 * companion factory. The message text gets two clickable links that open static pages from the
 * current marketplace. A tap on either button disables both buttons and forwards the event to the
 * listener, which must be set with setListener beforehand, or the event is dropped. The isShown
 * flag makes show a no-op until the dialog is dismissed, and dismissal is reported to the listener
 * as well.
 */
package de.melrefen.ui.component.dialogs.termsandconditionconsent

import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder

import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.ui.component.staticPages.StaticPagesActivity
import de.melrefen.ui.views.RobotoBoldTextView
import de.melrefen.ui.views.RobotoLightTextView
import de.melrefen.utils.LanguageUtil
import de.melrefen.utils.getClickableLink
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.ResourcesUtil

class TermsAndConditionConsentDialog : DialogFragment() {
    private var listener: TermsAndConditionConsentDialogListener? = null
    /**
     * True from a completed show until onDismiss, so the same instance cannot be shown twice at
     * once.
     */
    private var isShown = false

    override fun onResume() {
        super.onResume()
        LanguageUtil.changeLanguage()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            // Requesting a window feature has to happen before content is set, which is why this
            // is done here rather than in onCreateView.
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return dialog
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val dialog = dialog

        // These keys are the ones getInstance writes; a missing bundle or key gives null, which
        // the empty checks below handle.
        val title = arguments?.getString(KEY_txt_dialog_title)
        val message = arguments?.getString(KEY_MESSAGE)
        val positiveButton = arguments?.getString(KEY_POSITIVE_BTN)
        val negativeButton = arguments?.getString(KEY_NEGATIVE_BTN)
        val view = inflater.inflate(R.layout.general_dialog, container)

        // An empty title hides the title view entirely instead of leaving a blank line.
        if (ObjectUtil.isEmpty(title)) {
            view.findViewById<RobotoBoldTextView>(R.id.txt_dialog_title)!!.visibility = View.GONE
        } else {
            view.findViewById<RobotoBoldTextView>(R.id.txt_dialog_title)!!.text = title
        }

        // An empty message falls back to the error_invalid string, so the message view is never
        // blank.
        if (ObjectUtil.isEmpty(message)) {
            view.findViewById<RobotoLightTextView>(R.id.txt_dialog_message)!!.text = ResourcesUtil.getString(R.string.error_invalid)
        } else {
            view.findViewById<RobotoLightTextView>(R.id.txt_dialog_message)!!.text = message
        }

        // Lets a long consent text scroll inside the view when it does not fit the dialog.
        view.findViewById<RobotoLightTextView>(R.id.txt_dialog_message)!!.movementMethod = ScrollingMovementMethod()

        // The learn_more_now text becomes a link that opens the marketplace's learnMoreLink page,
        // titled with the melrefen_login string.
        val clickableLink = getClickableLink(activity, getString(R.string.learn_more_now), object : Link.OnClickListener { override fun onClick(clickedText: String) {
            StaticPagesActivity.openStaticPagesActivity(
                activity,
                MarketPlaceManager.getInstance().currentMarketPlace.learnMoreLink,
                getString(R.string.melrefen_login)
            )
        } })

        // The new_gtc text becomes a link that opens the marketplace's agb page, titled with the
        // gtc string.
        val clickableLinkAgb = getClickableLink(activity, getString(R.string.new_gtc), object : Link.OnClickListener { override fun onClick(clickedText: String) {

            StaticPagesActivity.openStaticPagesActivity(
                activity,
                MarketPlaceManager.getInstance().currentMarketPlace.agb,
                getString(R.string.gtc)
            )
        } })

        // Both links are applied to the message view after its text has been set above.
        LinkBuilder.on(view.findViewById<RobotoLightTextView>(R.id.txt_dialog_message)!!)
            .addLink(clickableLinkAgb)
            .addLink(clickableLink)
            .build()

        // An empty positive text keeps the button's layout text, while an empty negative text
        // hides that button.
        if (!ObjectUtil.isEmpty(positiveButton)) {
            view.findViewById<Button>(R.id.btn_dialog_positive)!!.text = positiveButton
        }

        if (!ObjectUtil.isEmpty(negativeButton)) {
            view.findViewById<Button>(R.id.btn_dialog_negative)!!.text = negativeButton
        } else {
            view.findViewById<Button>(R.id.btn_dialog_negative)!!.visibility = View.GONE
        }

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.let {
            it.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
        }

        // Together these turn off back-press and outside-touch dismissal, so the dialog can only
        // close through code such as a listener reacting to a button.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        this.isCancelable = false
        view.findViewById<Button>(R.id.btn_dialog_positive)!!.setOnClickListener { this.onClick(it) }
        view.findViewById<Button>(R.id.btn_dialog_negative)!!.setOnClickListener { this.onClick(it) }
        // Re-enables both buttons on each view creation, because onClick disables them and nothing
        // else turns them back on.
        view.findViewById<Button>(R.id.btn_dialog_positive)!!.isEnabled = true
        view.findViewById<Button>(R.id.btn_dialog_negative)!!.isEnabled = true
        return view
    }

    /**
     * Both buttons are disabled before the callback runs, so repeated taps deliver at most one
     * event. The dialog itself does not dismiss here; closing is left to the listener.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_dialog_negative -> {
                view!!.findViewById<Button>(R.id.btn_dialog_negative)!!.isEnabled = false
                view!!.findViewById<Button>(R.id.btn_dialog_positive)!!.isEnabled = false
                // Without a listener the tap still disables both buttons, but no event is
                // delivered.
                if (!ObjectUtil.isNull(this.listener))
                    this.listener?.onNegativeButtonClick()
            }

            R.id.btn_dialog_positive -> {
                view!!.findViewById<Button>(R.id.btn_dialog_positive)!!.isEnabled = false
                view!!.findViewById<Button>(R.id.btn_dialog_negative)!!.isEnabled = false
                if (!ObjectUtil.isNull(this.listener))
                    this.listener?.onPositiveButtonClick()
            }
            else -> {
                // do nothing
            }
        }
    }

    fun setListener(listener: TermsAndConditionConsentDialogListener?) {
        this.listener = listener
    }

    /**
     * The flag is cleared before anything else so that a later show on this instance is accepted
     * again.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        this.isShown = false
        super.onDismiss(dialog)
        if (!ObjectUtil.isNull(this.listener))
            this.listener?.onDismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A repeated call while the dialog is showing returns without touching the
        // FragmentManager.
        if (this.isShown) {
            return
        }
        super.show(manager, tag)
        this.isShown = true
    }

    interface TermsAndConditionConsentDialogListener {

        /**
         * Positive click callback.
         */
        fun onPositiveButtonClick()

        /**
         * Negative click callback.
         */
        fun onNegativeButtonClick()

        /**
         * dialog dismiss callback.
         */
        fun onDismiss()
    }

    companion object {

        const val ERROR_DIALOG_TAG = "error_dialog"
        private const val KEY_txt_dialog_title = "txt_dialog_title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_LINKS = "links"
        private const val KEY_POSITIVE_BTN = "positiveBtn"
        private const val KEY_NEGATIVE_BTN = "negativeBtn"

        /**
         * Stores the four strings in the arguments bundle. A null negative text later hides that
         * button, and a null positive text keeps the layout default.
         */
        private fun getInstance(
            dialogTitle: String,
            message: String,
            negativeButton: String?,
            positiveButton: String?
        ): TermsAndConditionConsentDialog {
            val fragment = TermsAndConditionConsentDialog()
            val args = Bundle()
            args.putString(KEY_txt_dialog_title, dialogTitle)
            args.putString(KEY_MESSAGE, message)
            args.putString(KEY_NEGATIVE_BTN, negativeButton)
            args.putString(KEY_POSITIVE_BTN, positiveButton)
            fragment.arguments = args

            return fragment
        }

        /**
         * Returns a [TermsAndConditionConsentDialog] instance with title, message and button texts.
         */
        @JvmStatic
        fun getTwoButtonDialogInstance(
            txt_dialog_titleKey: String,
            messageKey: String,
            btn_dialog_negativeKey: String,
            positiveButtonKey: String
        ): TermsAndConditionConsentDialog {
            // Despite the parameter names, the values are stored and displayed as given, with no
            // lookup.
            return getInstance(txt_dialog_titleKey, messageKey, btn_dialog_negativeKey, positiveButtonKey)
        }
    }
}
