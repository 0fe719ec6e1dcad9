/*
 * Gives fragments a base that inflates a view binding through a constructor-supplied function and
 * drives a presenter through the lifecycle. Subclasses inject dependencies and create the
 * presenter in onCreate. onCreateView inflates the binding, then starts the presenter and
 * initializes it with the fragment arguments. onResume restarts communications and looks up the
 * host interactor, onPause stops them, and onDestroyView drops the binding.
 */
package de.melrefen.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import de.melrefen.ui.base.listeners.BaseView
import de.melrefen.ui.component.mainActivity.MainActivityInteractor

abstract class BaseViewBindingFragment<VB : ViewBinding> constructor(
    private val inflate: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> VB,
) : Fragment(), BaseView {

    private var _binding: VB? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because the backing field is
     * null outside the view lifecycle.
     */
    val binding get() = _binding!!
    protected lateinit var presenter: Presenter<*>

    /**
     * Called in [onCreate] to set up dependency injection
     */
    protected abstract fun initDagger()

    /**
     * Called in [onCreate] (and in [onResume] if still missing) to init the presenter
     */
    protected abstract fun initPresenter()

    protected var fragmentInteractor: MainActivityInteractor.FragmentInteractor? = null
    var toolbarTitleKey: String? = null
    var isShowDeleteIcon: Boolean = false
    var isShowMenu: Boolean = false
    var isShowLogo: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDagger()
        initPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = inflate.invoke(inflater, container, false)
        presenter.startCommunications()
        // Init Presenter Content
        presenter.initialize(arguments)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // If initPresenter did not assign the presenter, it is created here instead, and
        // communications are not started on this resume.
        if (this::presenter.isInitialized) {
            presenter.startCommunications()
        } else {
            this.initPresenter()
        }

        val temp = requireActivity()
        // Null when the host activity is not a fragment interactor
        fragmentInteractor = temp as? MainActivityInteractor.FragmentInteractor
    }

    override fun onPause() {
        presenter.stopCommunications()
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding, which holds the view hierarchy, is not kept after the view is
        // destroyed.
        _binding = null
    }
}
