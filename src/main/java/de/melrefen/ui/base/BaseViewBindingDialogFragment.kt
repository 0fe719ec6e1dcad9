/*
 * Base dialog fragment whose dialog has no title and cannot be cancelled by back or outside touch.
 * onCreateDialog runs before onCreateView, so the subclass's style, injection and presenter are
 * ready when the view is inflated and the presenter starts. Pausing stops the presenter and
 * dismisses the dialog.
 */
package de.melrefen.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import de.melrefen.ui.base.listeners.BaseView

abstract class BaseViewBindingDialogFragment<VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
	DialogFragment(), BaseView {
	private var _binding: VB? = null
	protected lateinit var presenter: Presenter<*>

	/**
	 * Throws NullPointerException before onCreateView and after onDestroyView.
	 */
	val binding get() = _binding!!

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
		dialog.setCancelable(false)
		dialog.setCanceledOnTouchOutside(false)
		initStyle(dialog)
		initDagger()
		initPresenter()
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = inflate(inflater, container, false)
		presenter.startCommunications()
		presenter.initialize(arguments)

		return binding.root
	}


	override fun onResume() {
		super.onResume()
		// Also started in onCreateView, so the first resume starts it a second time.
		presenter.startCommunications()
	}

	override fun onPause() {
		presenter.stopCommunications()
		presenter.onPause()
		super.onPause()
		// The dialog closes whenever the fragment pauses, e.g. on leaving the screen.
		dismiss()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	protected abstract fun initDagger()


	protected abstract fun initPresenter()

	protected abstract fun initStyle(dialog: Dialog)

}
