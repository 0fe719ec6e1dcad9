/*
 * Provides a base for support-library fragments that hold an optional presenter, the activity's
 * fragment manager and the hosting activity as a FragmentInteractor. onCreate captures the manager
 * and runs the Dagger and presenter hooks. onCreateView binds views, then starts the presenter and
 * passes it the arguments. Resume reapplies the language and restarts communications or retries
 * presenter creation. Pause stops communications. The isShow flags and toolbarTitleKey are public
 * settings that this class itself never reads.
 */
package de.melrefen.ui.base

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import butterknife.ButterKnife
import butterknife.Unbinder

import de.melrefen.R
import de.melrefen.ui.base.listeners.BaseView
import de.melrefen.ui.component.mainActivity.MainActivityInteractor
import de.melrefen.utils.LanguageUtil
import de.melrefen.utils.ObjectUtil

abstract class BaseFragment : Fragment(), BaseView {
    protected lateinit var fragmentsManager: FragmentManager
    protected var presenter: Presenter<*>? = null
    protected lateinit var unbinder: Unbinder
    protected var fragmentInteractor: MainActivityInteractor.FragmentInteractor? = null
    var isShowMenu = false
    var isShowLogo = false
    var isShowDeleteIcon = false
    var toolbarTitleKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentsManager = activity!!.supportFragmentManager
        initializeDagger()
        initializePresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val presenterView = inflater.inflate(layoutId, container, false)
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
        // A presenter created by this retry is not passed the arguments, because initialize only
        // runs in onCreateView.
        if (!ObjectUtil.isNull(presenter)) presenter!!.startCommunications() else initializePresenter()
        // If the activity does not implement the interface, fragmentInteractor keeps its earlier
        // value, which starts as null.
        if (activity is MainActivityInteractor.FragmentInteractor) fragmentInteractor =
            activity as MainActivityInteractor.FragmentInteractor
    }

    override fun onPause() {
        if (!ObjectUtil.isNull(presenter)) {
            presenter!!.stopCommunications()
            presenter!!.onPause()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    fun setTitle(title: String) {
        // The cast throws if the host is not a BaseActivity. With no support action bar, the title
        // is left alone.
        if ((activity as BaseActivity).supportActionBar != null) {
            val txtToolbarTitle: TextView =
                activity!!.findViewById<TextView>(R.id.txt_toolbar_title)!!
            // An empty title keeps the toolbar's current text.
            if (!TextUtils.isEmpty(title)) txtToolbarTitle.text = title
        }
    }

    abstract val layoutId: Int

    abstract protected fun initializeDagger()

    abstract protected fun initializePresenter()
}
