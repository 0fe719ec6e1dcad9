/*
 * Drives the bank-data screen. initBankAccount picks the UK layout (BACS with sort code) or the EU
 * layout (SEPA) from the current marketplace, then loads saved bank data. If that data has no Id,
 * user data is fetched to prefill the holder name. callRightAPI then sends an add or an update.
 * The shared callbacks bind the returned BankData, hide the loader, and either advance or show an
 * error. bankData is the state every step reads and each result replaces.
 */
package de.melrefen.ui.component.checkout.updateBankData

import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.data.remote.dto.userdata.EUBankDataRequest
import de.melrefen.data.remote.dto.userdata.UKBankDataRequest
import de.melrefen.data.remote.dto.userdata.UserData
import de.melrefen.ui.base.Presenter
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.ui.base.listeners.TypedCallback
import de.melrefen.usecase.profile.ProfileUseCase
import de.melrefen.utils.RegexUtils
import de.melrefen.utils.removeWhitespaces
import javax.inject.Inject

/**
 * profileUseCase performs every remote call. Each callback acts only when isViewAlive().get() is
 * true, so results that arrive for a view that is not alive are dropped.
 */
class BankDataPresenter @Inject constructor(
    @JvmField var profileUseCase: ProfileUseCase
) : Presenter<BankDataContract.View>(), BankDataContract.Presenter {

    /**
     * Set only in userDataCallback, just before bindNameData reads it. Being lateinit, it throws
     * if read earlier.
     */
    private lateinit var userData: UserData
    /**
     * Starts as an empty BankData so callRightAPI and isModified can run before any load. Each
     * callback replaces it with the cast result, which may be null.
     */
    private var bankData: BankData? = BankData()

    override fun initBankAccount() {

        view?.run{
            // The marketplace name is compared as a literal; every branch on "melrefen_uk" must stay
            // in step with the others.
            if(MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName.equals("melrefen_uk")){
                initUKUI()
            } else {
                initEUUI()
            }
            // The button starts disabled. Within this presenter, only add and update failures
            // enable it again.
            enableAddUpdateButton(false)
        }
        getBankData()
    }

    override fun getUserName() {
        profileUseCase.getUserData(userDataCallback)
    }

    private val userDataCallback = object : TypedCallback<UserData> {
        override fun onSuccess(dataModule: UserData) {
            if (isViewAlive().get()) {
                userData = dataModule
                bindNameData()
            }
        }

        override fun onFail(error: Any?) {}
    }

    private fun getBankData() {
        view?.showLoader(true)
        profileUseCase.getUserBankData( getBankDataCallback)
    }

    private fun getUserData() {
        profileUseCase.getUserData( getUserDetailsCallback)
    }

    override fun updateBankData() {
        view?.run{
            showLoader(true)
            // Without a server Id there is nothing to address, so no request is sent and the
            // screen advances directly.
            if(bankData?.Id != null){
                var id = bankData?.Id.toString()

                if(MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName.equals("melrefen_uk")){
                    // Spaces are stripped from the account only; holder and sort code are sent as
                    // typed. The arguments are holder, payment type, account and sort code.
                    val ukBankDataRequest = UKBankDataRequest( holderName  , "bacs", bankAccount?.removeWhitespaces(),sortCode)
                    profileUseCase.updateUserBankData(ukBankDataRequest, id, updateBankDataCallback)
                }else{
                    val euBankDataRequest = EUBankDataRequest( holderName  , "sepa", bankAccount?.removeWhitespaces())
                    profileUseCase.updateUserBankData(euBankDataRequest, id, updateBankDataCallback)
                }
            }
            else {
                gotoNextScreen()
            }
        }
    }

    override fun addBankData() {
        view?.run {
            showLoader(true)
            // A fresh BankData is built, so no Id from the loaded data is sent. Marketplace
            // carries the current marketplace name.
            val newBankData = BankData()
            newBankData.holder = holderName
            newBankData.bankAccount = bankAccount?.removeWhitespaces()
            val marketPlace = MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName
            if(marketPlace.equals("melrefen_uk")){
                newBankData.type = "bacs"
                newBankData.bankSortCode = sortCode
            }else{
                newBankData.type = "sepa"
            }
            newBankData.Marketplace = marketPlace

            profileUseCase.addUserBankData(newBankData, addBankDataCallback)
        }
    }

    /**
     * On success, binds the returned data, hides the loader, shows a toast and advances. On
     * failure, re-enables the button for a retry and passes the error description and whether the
     * code is UNAUTHORIZED.
     */
    private val addBankDataCallback: BaseCallback = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (isViewAlive().get()) {
                bankData = dataModule as BankData?
                bindBankData()
                view?.run {
                    showLoader(false)
                    showToastMessage()
                    gotoNextScreen()
                }
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                view?.run {
                    enableAddUpdateButton(true)
                    showLoader(false)
                    showErrorDialog((error as ServiceError?)?.description, (error as ServiceError?)?.code == ServiceError.INFO.UNAUTHORIZED)
                }
            }
        }
    }

    /**
     * Mirrors addBankDataCallback step for step.
     */
    private val updateBankDataCallback: BaseCallback = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (isViewAlive().get()) {
                bankData = dataModule as BankData?
                bindBankData()
                view?.run {
                    showLoader(false)
                    showToastMessage()
                    gotoNextScreen()
                }
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                view?.run {
                    enableAddUpdateButton(true)
                    showLoader(false)
                    showErrorDialog((error as ServiceError?)?.description, (error as ServiceError?)?.code == ServiceError.INFO.UNAUTHORIZED)

                }
            }
        }
    }


    private val getBankDataCallback: BaseCallback = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (isViewAlive().get()) {
                bankData = dataModule as BankData?
                if (bankData?.Id != null) {
                    bindBankData()
                    view?.run {
                        enableAddUpdateButton(false)
                        showLoader(false)
                    }
                } else {
                    getUserData()
                }
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                view?.run {
                    // Unlike add and update failures, a load failure leaves the button disabled.
                    enableAddUpdateButton(false)
                    showLoader(false)
                    showErrorDialog((error as ServiceError?)?.description, (error as ServiceError?)?.code == ServiceError.INFO.UNAUTHORIZED)
                }
            }
        }
    }


    private val getUserDetailsCallback: TypedCallback<UserData> = object : TypedCallback<UserData> {
        override fun onSuccess(dataModule: UserData) {

            if (isViewAlive().get()) {
                // Order matters here. bindBankData first writes bankData.holder into the field,
                // then the user's name overwrites it.
                bindBankData()
                view?.let {
                    it.holderName = dataModule.name
                    it.showLoader(false)
                }
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                view?.run {
                    showLoader(false)
                    showErrorDialog((error as ServiceError?)?.description, (error as ServiceError?)?.code == ServiceError.INFO.UNAUTHORIZED)
                }
            }
        }
    }

    /**
     * Both binders copy holder and account into the view and show the holder field. Only the UK
     * binder fills sortCode; the EU one clears it to null.
     */
    private fun bindBankData() {
        if(MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName.equals("melrefen_uk")){
             bindUKBankData()
        } else {
            bindEuBankData()
        }

    }

    private fun bindUKBankData() {
        view?.run {
            holderName = bankData?.holder
            bankAccount = bankData?.bankAccount
            sortCode = bankData?.bankSortCode
            showHolderName(true)
            showLoader(true)
        }
    }

    private fun bindEuBankData() {
        view?.run {
            holderName = bankData?.holder
            bankAccount = bankData?.bankAccount
            sortCode = null
            showHolderName(true)
            showLoader(true)
        }
    }


    private fun bindNameData() {
        view?.run{
            // Joins the names with one space, e.g. "Ana" and "Berg" give "Ana Berg".
            val userFullName = java.lang.String.format("%s %s", userData.firstName,  userData.lastName)
            view?.setUserName(userFullName)
        }
    }

    /**
     * Returns true as soon as holderName or accountNumber is non-empty. With both empty, only UK
     * can return true: when the stored sort code is empty but the argument is not, or when the
     * stored one is non-empty. An EU call with both empty always returns false.
     */
    override fun isModified(holderName: String, accountNumber: String, sortCode: String): Boolean {
        if(holderName.isNotEmpty() ) return true
        if(accountNumber.isNotEmpty() ) return true
        var isModified = false
        if(MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_uk"){
            val bankSortCode = bankData?.bankSortCode
            if(bankSortCode.isNullOrEmpty() && sortCode.isNotEmpty()){
                return true
            }else{
                if(holderName.isNotEmpty() || accountNumber.isNotEmpty() || !bankSortCode.isNullOrEmpty()){
                  return true
                }
            }
        }
        return isModified
    }

    /**
     * Empty input fails before any pattern, and whitespace is stripped before matching. The UK
     * pattern starts with eight characters from its class. The EU pattern needs two letters, two
     * digits, four alphanumerics and seven digits, then up to sixteen optional alphanumerics.
     */
    override fun isValidAccountNumber(bankAccount : String) :Boolean {
        return if(bankAccount.isEmpty()){
            false
        } else
            if(MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName.equals("melrefen_uk")){
                RegexUtils.isMatchPattern(bankAccount.removeWhitespaces(),"^[a-z,A-Z,0-9]{8}")
            } else{
                RegexUtils.isMatchPattern(bankAccount.removeWhitespaces(),"^[a-zA-Z]{2}[0-9]{2}[a-zA-Z0-9]{4}[0-9]{7}([a-zA-Z0-9]?){0,16}")
            }
    }

    /**
     * Add is chosen only when bankData has no holder, no account and no Id; a null bankData counts
     * as empty, since each safe call yields null. Everything else goes to updateBankData.
     */
    override fun callRightAPI(){
        if (bankData?.holder.isNullOrEmpty() && bankData?.bankAccount.isNullOrEmpty() && bankData?.Id == null) {
            addBankData()
        } else{
            updateBankData()
        }
    }

    /**
     * Ends pending profile calls through unSubscribeAll and hides the loader directly, without
     * waiting for a callback.
     */
    override fun onPause() {
        super.onPause()
        profileUseCase.unSubscribeAll()
        view?.showLoader(false)
    }
}
