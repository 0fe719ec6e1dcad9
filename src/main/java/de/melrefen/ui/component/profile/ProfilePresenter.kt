/*
 * Loads and binds the profile screen and handles newsletter and logout actions. Loading is a
 * chain: getUserName fetches user data, its callback calls getAddress, that callback calls
 * getBankData, and the bank-data callback hides the loader. Each failure still moves on to the
 * next step while the view is alive, so one failed request does not block the later ones. Every
 * callback checks isViewAlive before it touches the view. Results are cached in userData,
 * userAddress and bankDataAcc, and the bind helpers read them from there.
 */
package de.melrefen.ui.component.profile

import de.melrefen.R
import de.melrefen.data.remote.dto.userdata.Address
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.data.remote.dto.userdata.NewsletterStatus
import de.melrefen.data.remote.dto.userdata.UserData
import de.melrefen.data.type.LoginType
import de.melrefen.ui.base.Presenter
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.ui.base.listeners.TypedCallback
import de.melrefen.usecase.login.LoginUseCase
import de.melrefen.usecase.profile.ProfileUseCase
import javax.inject.Inject

class ProfilePresenter @Inject constructor(
    private val profileUseCase: ProfileUseCase,
    private val loginUseCase: LoginUseCase
) :
    Presenter<ProfileInteractor.View>(), ProfileInteractor.Presenter {

    /**
     * These are cached load results. userData is also replaced by newsletter updates and is
     * compared against in updateNewsletterInterestSelection.
     */
    var userData: UserData? = null
    var userAddress: Address? = null
    var bankDataAcc: BankData? = null

    private val userDataCallback = object : TypedCallback<UserData> {
        // The data is stored even when the view is gone, but binding and the next step of the
        // chain happen only while the view is alive.
        override fun onSuccess(dataModule: UserData) {
            userData = dataModule
            if (isViewAlive().get()) {
                view?.let {
                    bindNameData(it)
                    bindEmail(it)
                    bindNewsletter(it)
                    // The password field always gets a fixed mask of eight asterisks, because no
                    // password is read from userData.
                    it.setUserPassword("********")
                }
                getAddress()
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                getAddress()
            }
        }
    }

    private val addressCallback = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (isViewAlive().get()) {
                // Unlike userDataCallback, this stores the address only while the view is alive.
                // The nullable cast accepts a null result, which the bind helpers then skip.
                userAddress = dataModule as Address?
                bindAddressName()
                bindStreet()
                bindCity()
                bindCountry()
                getBankData()
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                getBankData()
            }
        }
    }

    private val bankDataCallback = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (isViewAlive().get()) {
                bankDataAcc = dataModule as BankData?
                bindBankData()
                // This is the last step of the load chain, so the loader is hidden both here and
                // in onFail.
                view?.showLoader(false)
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                view?.showLoader(false)
            }
        }
    }
    private val requestNewsletterOptInMailCallback = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (isViewAlive().get()) {
                view?.apply {
                    showToastMessage(R.string.request_confirm_mail_success)
                    showLoader(false)
                }
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                view?.showLoader(false)
            }
        }
    }
    private val logoutCallback: BaseCallback = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            // User data is cleared and the login type is set to LOGOUT even if the view is gone,
            // so logout takes effect whatever state the screen is in.
            loginUseCase.clearAllUserData()
            de.melrefen.data.UserData.getInstance().loginType = LoginType.LOGOUT
            if (isViewAlive().get()) {
                view?.let {
                    it.showLoader(false)
                    it.navigateToScannerActivity()
                    it.showLoggedOutToast()
                }
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                view?.showLoader(false)
            }
        }
    }
    /**
     * Shared by subscribe, unsubscribe and interest updates. The returned user data replaces the
     * cache, and the newsletter section is rebound from it.
     */
    private val newsletterCallback: TypedCallback<UserData> = object : TypedCallback<UserData> {
        override fun onSuccess(dataModule: UserData) {
            userData = dataModule
            if (isViewAlive().get()) {
                view?.let {
                    bindNewsletter(it)
                    it.showToastMessage(R.string.data_saved_toast)
                    it.showLoader(false)
                }
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                view?.showLoader(false)
            }
        }
    }

    override fun getUserName() {
        profileUseCase.getUserData(userDataCallback)
    }

    override fun getAddress() {
        profileUseCase.getUserAddress(baseCallback = addressCallback)
    }

    override fun getBankData() {
        profileUseCase.getUserBankData(bankDataCallback)
    }

    override fun doLogout() {
        loginUseCase.doLogout(logoutCallback)
    }

    private fun bindNameData(view: ProfileInteractor.View) {
        var title = ""
        userData?.let {
            // Any gender other than "male" or "female", including null, leaves the title empty.
            // The formatted name then starts with a space, for example " A B".
            when (userData?.gender) {
                "male" -> title = view.getMaleTitle()
                "female" -> title = view.getFemaleTitle()
            }
            val userName = String.format("%s %s %s", title, it.firstName, it.lastName)
            view.setUserName(userName)
        }
    }

    private fun bindEmail(view: ProfileInteractor.View) {
        userData?.email?.let {
            view.setUserEmail(it)
        }
    }

    private fun bindStreet() {
        userAddress?.let {
            val houseNumber = it.houseNumber
            val street = it.street
            // The street line is house number first, for example 12 and Main St give "12 Main St".
            // If either part is null, the field is not updated at all.
            if (houseNumber != null && street != null) {
                val streetInfo = String.format("%s %s", houseNumber, street)
                view?.setAddressStreet(streetInfo)
            }
        }
    }

    private fun bindAddressName() {
        userAddress?.let {
            val firstName = it.firstName
            val lastName = it.lastName
            // Both names are required; otherwise the address name field is left unchanged.
            if (firstName != null && lastName != null) {
                val name = String.format("%s %s", firstName, lastName)
                view?.setAddressName(name)
            }
        }
    }

    private fun bindCountry() {
        userAddress?.let { address ->
            address.countryCode?.takeIf { it.isNotEmpty() }?.let {
                view?.apply {
                    setAddressCountry(getCountryName(it) ?: address.countryName)
                }
            }
        }
    }

    private fun bindCity() {
        userAddress?.let {
            // Missing parts become empty strings, so a null postal code with city Bonn gives "
            // Bonn". Unlike street and name, the city field is always set whenever an address
            // exists.
            val cityInfo = String.format("%s %s", (it.postalCode ?: ""), (it.city ?: ""))
            view?.setAddressCity(cityInfo)
        }
    }

    private fun bindBankData() {
        bankDataAcc?.let { bankData ->
            view?.apply {
                // Bank data is hidden only when both holder and account are null or empty.
                // Otherwise a missing part shows as an empty string and the account is masked.
                if (bankData.holder.isNullOrEmpty() && bankData.bankAccount.isNullOrEmpty()) {
                    showBankData(false)
                } else {
                    setBankDataName(bankData.holder ?: "")
                    setBankDataNumber(formatIBAN(bankData.bankAccount ?: ""))
                    showBankData(true)
                }
            }
        }
    }

    private fun formatPassword(password: String): String {
        var formattedPassword = ""
        if (password.isNotEmpty()) {
            for (i in password.indices) {
                formattedPassword = "$formattedPassword*"
            }
        }
        return formattedPassword
    }

    // Masks all but the last four characters of the account number
    private fun formatIBAN(bankAccount: String): String {
        var emptyText = ""
        if (bankAccount.isNotEmpty()) {
            // For a length of 10, six asterisks are added and the last four characters kept, so
            // "0123456789" becomes "******6789". Input of four characters or fewer gets no
            // asterisks, and maxOf keeps the substring start at 0, so it comes back unchanged.
            for (i in 0 until (bankAccount.length - 4)) {
                emptyText = "$emptyText*"
            }
        }
        return emptyText + bankAccount.substring(maxOf(bankAccount.length - 4, 0))
    }

    override fun updateNewsLetterSubscription(isOptIn: Boolean) {
        // Both directions report through newsletterCallback, which rebinds the newsletter section
        // and shows the saved toast.
        if (isOptIn) {
            profileUseCase.subscribeNewsletter(newsletterCallback)
        } else {
            profileUseCase.unsubscribeNewsletter(newsletterCallback)
        }
    }

    override fun requestNewsletterOptInMail() {
        view?.showLoader(true)
        profileUseCase.requestNewsletterOptInMail(requestNewsletterOptInMailCallback)
    }

    override fun updateNewsletterInterests(media: Boolean, fashion: Boolean) {
        view?.showLoader(true)
        profileUseCase.updateNewsletterInterests(media, fashion, newsletterCallback)
    }

    override fun updateNewsletterInterestSelection(media: Boolean, fashion: Boolean) {
        // Compares the checkbox state with the cached userData: if both match, nothing has
        // changed. Otherwise, all boxes unchecked is reported separately from a real change. With
        // userData null, both comparisons are false, so any selection counts as a change.
        if (userData?.hasMediaNewsletterInterests == media && userData?.hasFashionNewsletterInterests == fashion) {
            view?.haveNewsletterInterestsNotChanged()
        } else {
            if (!(media) && !(fashion)) {
                view?.haveAllNewsletterInterestsUnselected()
            } else {
                view?.haveNewsletterInterestsChanged()
            }
        }
    }

    private fun bindNewsletter(view: ProfileInteractor.View) {
        userData?.let {
            view.bindNewsletterStatus(it.newsletterSubscription)
            // The interest checkboxes are set only for a YES subscription; for any other status
            // they keep whatever state they already have.
            if (it.newsletterSubscription == NewsletterStatus.YES) {
                view.setNewsletterInterests(it.hasMediaNewsletterInterests, it.hasFashionNewsletterInterests)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Both use cases are unsubscribed, because this presenter has callbacks pending on each of
        // them.
        profileUseCase.unSubscribeAll()
        loginUseCase.unSubscribeAll()
    }
}
