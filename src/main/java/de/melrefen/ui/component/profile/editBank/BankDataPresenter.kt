/*
 * Drives the bank details screen. On initialize it picks the UK or EU form from the current
 * marketplace and loads the stored bank data. When that data has no Id, it reads the user profile
 * to prefill the holder name. The view hands entered values back through its getters, and
 * callRightAPI sends them either as a new record or as an update of the stored one. Each network
 * result lands in one of four callback objects, which hide the loader and then bind data, finish
 * the activity or show an error. The shared bankData field is written by the success callbacks and
 * read by binding, change detection and the add/update choice.
 */
package de.melrefen.ui.component.profile.editBank

import android.os.Bundle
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

class BankDataPresenter @Inject constructor(private val profileUseCase: ProfileUseCase) : Presenter<BankDataContract.View>(), BankDataContract.Presenter {
    /**
     * Starts as an empty BankData, so change checks made before loading see null fields; success
     * callbacks replace it with the server result, which may itself be null.
     */
    var bankData: BankData? = BankData()
    /**
     * Set only from the launching extras in initialize; it can be read from outside but not
     * written.
     */
    var isForResult: Boolean = false
        private set

    /**
     * Handles the result of addBankData: the returned record becomes bankData, is bound to the
     * form, and the activity finishes with it and a true flag.
     */
    private val addBankDataCallback = object : BaseCallback{
        override fun onSuccess(dataModule: Any?) {
            // Drops results that arrive after the view is gone, so no UI call reaches a dead
            // screen.
            if (!isViewAlive().get()) return
            bankData = dataModule as BankData?
            bindBankData()
            view?.apply {
                showLoader(false)
                showToastMessage()
                finishActivity(bankData, true)
            }
        }

        override fun onFail(error: Any?) {
            if (!isViewAlive().get()) return
            view?.apply {
                // Re-enables the button so the user can retry after a failed save.
                enableAddUpdateButton(true)
                showLoader(false)
                // The second argument is true only for a ServiceError whose code is UNAUTHORIZED;
                // a null error gives a null description and false.
                showErrorDialog((error as ServiceError?)?.description, (error != null && error.code == ServiceError.INFO.UNAUTHORIZED))
            }
        }

    }

    /**
     * Unlike the add callback, the returned record is not bound to the form before the activity
     * finishes.
     */
    private val updateBankDataCallback = object : BaseCallback{
        override fun onSuccess(dataModule: Any?) {
            if (!isViewAlive().get()) return
            bankData = dataModule as BankData?
            view?.apply {
                showLoader(false)
                showToastMessage()
                finishActivity(bankData, true)
            }
        }

        override fun onFail(error: Any?) {
            if (!isViewAlive().get()) return
            view?.apply {
                enableAddUpdateButton(true)
                showLoader(false)
                showErrorDialog((error as ServiceError?)?.description, (error != null && error.code == ServiceError.INFO.UNAUTHORIZED))
            }
        }

    }

    /**
     * Runs only when the loaded record has no Id; the stored data is bound first and the profile
     * name then overwrites the holder field, so this order matters.
     */
    private val getUserDetailsCallback = object : TypedCallback<UserData> {
        override fun onSuccess(dataModule: UserData) {
            if (!isViewAlive().get()) return
            bindBankData()
            view?.apply {
                setHolderName(dataModule.name)
                showLoader(false)
            }

        }

        // On failure the stored bank data is bound and the loader shown by loadBankData is hidden.
        override fun onFail(error: Any?) {
            if (!isViewAlive().get()) return
            bindBankData()
            view?.showLoader(false)
        }
    }

    private val getBankDataCallback = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (!isViewAlive().get()) return
            bankData = dataModule as BankData?
            view?.enableAddUpdateButton(false)
            view?.initChecker()

            // An Id means a saved record exists: show it and stop loading. Otherwise the loader
            // stays up while the profile is fetched.
            if (bankData?.Id != null) {
                bindBankData()
                view?.showLoader(false)
            } else {
                getUserData()
            }
        }

        // On failure bankData keeps its previous value, which is the empty default on first load,
        // and nothing is bound to the form.
        override fun onFail(error: Any?) {
            if (!isViewAlive().get()) return

            view?.apply {
                enableAddUpdateButton(false)
                initChecker()
                showLoader(false)
            }
        }

    }

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        // isForResult stays false when the key is absent.
        if (extras != null && extras.containsKey("for_result_key")) {
            isForResult = extras.getBoolean("for_result_key")
        }
        view?.apply {
            // The marketplace name decides the form here; elsewhere in this class "melrefen_uk"
            // also selects bacs with a sort code, and any other market selects sepa.
            if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_uk") {
                initUKUI()
            } else {
                initEUUI()
            }
            enableAddUpdateButton(false)
        }
        // Loading starts only after the UI variant is set up, because the callbacks bind into
        // those fields.
        loadBankData()
    }

    private fun getUserData() {
        profileUseCase.getUserData(getUserDetailsCallback)
    }

    private fun loadBankData() {
        view?.showLoader(true)
        profileUseCase.getUserBankData(getBankDataCallback)
    }

    /**
     * Without an Id there is nothing to update, so the activity finishes with the current data and
     * a false flag and no request is sent.
     */
    override fun updateBankData() {
        view?.apply {
            showLoader(true)
            if (bankData?.Id != null) {
                val bankDataId = bankData?.Id.toString()
                if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_uk") {
                    // Whitespace is stripped from the account only; the holder and sort code are
                    // sent as entered.
                    val request = UKBankDataRequest(getHolderName(), "bacs", getBankAccount().removeWhitespaces(), getSortCode())
                    profileUseCase.updateUserBankData(request, bankDataId, updateBankDataCallback)

                } else {
                    val request = EUBankDataRequest(getHolderName(), "sepa", getBankAccount().removeWhitespaces())
                    profileUseCase.updateUserBankData(request, bankDataId, updateBankDataCallback)
                }
            } else {
                finishActivity(bankData, false)
            }
        }
    }

    override fun addBankData() {
        view?.apply {
            showLoader(true)
            // A fresh record is built instead of editing bankData, so the stored copy stays
            // unchanged until the server answers.
            val addBankData = BankData()
            addBankData.holder = getHolderName()
            addBankData.bankAccount = getBankAccount().removeWhitespaces()
            val market = MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName
            if (market == "melrefen_uk") {
                addBankData.type = "bacs"
                addBankData.bankSortCode = getSortCode()
            } else {
                addBankData.type = "sepa"
            }
            // The raw marketplace name is sent along with the record.
            addBankData.Marketplace = market
            profileUseCase.addUserBankData(addBankData, addBankDataCallback)
        }
    }

    /**
     * Both variants read from bankData, so it must be set before this is called.
     */
    private fun bindBankData() {
        if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_uk") {
            bindUKBankData()
        } else {
            bindEuBankData()
        }
    }

    private fun bindUKBankData() {
        view?.apply {
            setHolderName(bankData?.holder)
            setBankAccount(bankData?.bankAccount)
            setSortCode(bankData?.bankSortCode)
            showHolderName(true)
            showBankAccount(true)
            showSortCode(true)
        }
    }

    private fun bindEuBankData() {
        view?.apply {
            setHolderName(bankData?.holder)
            setBankAccount(bankData?.bankAccount)
            // Clears the sort code so the hidden field holds no stale value.
            setSortCode(null)
            showHolderName(true)
            showBankAccount(true)
            showSortCode(false)
        }
    }

    /**
     * Returns true when the form differs from bankData, ignoring case. For example, stored holder
     * "Ann" and account "X1" against entered "ann" and "X1" gives false. An empty holder or
     * account entry never counts as a change.
     */
    override fun isModified(holderName: String?, accountNumber: String?, sortCode: String?): Boolean {
        // Local copy, so every check reads the same snapshot of the field.
        val bankData = bankData
        // Filling in a field that was empty in the stored data counts as a change at once.
        if (bankData?.holder.isNullOrEmpty() && !holderName.isNullOrEmpty()) {
            return true
        } else if (bankData?.bankAccount.isNullOrEmpty() && !accountNumber.isNullOrEmpty()) {
            return true
        } else {
            val market = MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName
            val isHolderChanged = !holderName.isNullOrEmpty() && !holderName.equals(bankData?.holder, true)
            val isAccountChanged = !accountNumber.isNullOrEmpty() && !accountNumber.equals(bankData?.bankAccount, true)
            if (market == "melrefen_uk") {
                // UK only: entering a sort code where none was stored is a change.
                if (bankData?.bankSortCode.isNullOrEmpty() && !sortCode.isNullOrEmpty()) {
                    return true
                } else {
                    // A stored sort code counts as changed when the entered one differs, even if left empty
                    val isSortChanged = !bankData?.bankSortCode.isNullOrEmpty() && !sortCode.equals(bankData?.bankSortCode, true)
                    if (isHolderChanged || isAccountChanged || isSortChanged)
                        return true
                }
            } else {
                if (isHolderChanged || isAccountChanged) {
                    return true
                }

            }
            return false
        }
    }

    override fun isValidAccountNumber(bankAccount: String): Boolean {
        // Empty input is rejected before any pattern check.
        return if (bankAccount.isEmpty()) {
            false
        } else {
            if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_uk") {
                // Whitespace is removed first, so "1234 5678" is tested as "12345678".
                RegexUtils.isMatchPattern(bankAccount.removeWhitespaces(), "^[a-z,A-Z,0-9]{8}")
            } else {
                // The EU pattern expects two letters, two digits, four letters or digits, seven
                // digits, then up to sixteen optional letters or digits, checked after spaces are
                // removed.
                RegexUtils.isMatchPattern(bankAccount.removeWhitespaces(), "^[a-zA-Z]{2}[0-9]{2}[a-zA-Z0-9]{4}[0-9]{7}([a-zA-Z0-9]?){0,16}")
            }

        }
    }

    override fun callRightAPI() {
        // Adds only when bankData has no holder, no account and no Id. A null bankData meets all
        // three conditions, so it also leads to add.
        if (bankData?.holder.isNullOrEmpty() && bankData?.bankAccount.isNullOrEmpty() && bankData?.Id == null) {
            addBankData()
        } else {
            updateBankData()
        }
    }

    /**
     * Pending use case subscriptions are dropped, and the loader is hidden so it does not stay
     * visible when no callback follows.
     */
    override fun onPause() {
        super.onPause()
        profileUseCase.unSubscribeAll()
        view?.showLoader(false)
    }

}
