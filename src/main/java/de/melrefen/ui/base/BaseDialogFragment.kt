/*
 * Builds titleless dialogs that cannot be cancelled and that hold an optional presenter tied to
 * the fragment lifecycle. onCreateDialog runs the subclass hooks for style, Dagger and presenter
 * before any view exists, so onCreateView can bind views and then start the presenter and pass it
 * the fragment arguments. Each resume reapplies the language and restarts communications. Each
 * pause stops them, forwards onPause and dismisses the dialog.
 */
package de.melrefen.ui.base

import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import butterknife.ButterKnife
import butterknife.Unbinder

import de.melrefen.ui.base.listeners.BaseView
import de.melrefen.utils.LanguageUtil
import de.melrefen.utils.ObjectUtil

abstract class BaseDialogFragment : DialogFragment(), BaseView {
    protected var presenter: Presenter<*>? = null
    private lateinit var presenterView: View
    private var unbinder: Unbinder? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before the dialog gets any content, so it comes
        // right after the dialog is built.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        initializeStyle(dialog)
        initializeDagger()
        initializePresenter()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a field, but only returned here; the binding below is what subclasses use.
        presenterView = inflater.inflate(layoutId, container, false)
        unbinder = ButterKnife.bind(this, presenterView)
        if (presenter != null) {
            presenter!!.startCommunications()
            presenter!!.initialize(arguments)
        }
        return presenterView
    }

    override fun onResume() {
        super.onResume()
        LanguageUtil.changeLanguage()
        if (!ObjectUtil.isNull(presenter)) presenter!!.startCommunications()
    }

    override fun onPause() {
        if (!ObjectUtil.isNull(presenter)) {
            presenter!!.stopCommunications()
            presenter!!.onPause()
        }
        super.onPause()
        // The dialog does not survive its host being paused
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Safe-call because unbinder stays null if onCreateView never ran.
        unbinder?.unbind()
    }


    abstract protected fun initializeStyle(dialog: Dialog)

    abstract val layoutId: Int

    abstract protected fun initializeDagger()

    abstract protected fun initializePresenter()
}
