package de.melrefen.ui.component.profile

import androidx.annotation.StringRes
import de.melrefen.data.remote.dto.userdata.NewsletterStatus
import de.melrefen.ui.base.listeners.BaseView

/**
 * Contract between the profile screen and ProfilePresenter.
 */
interface ProfileInteractor {

    /**
     * Calls the profile screen makes into its presenter.
     */
    interface Presenter {
        /**
         * Retrieves user full name
         */
        fun getUserName()

        /**
         * Retrieves user address
         */
        fun getAddress()

        /**
         * Retrieves user bank data
         */
        fun getBankData()

        /**
         * Logs out of the app.
         */
        fun doLogout()

        /**
         * Updates the newsletter interests
         */
        fun updateNewsletterInterests(media: Boolean, fashion: Boolean)

        /**
         * Updates the newsletter subscription.
         * @param isOptIn true to subscribe, false to unsubscribe
         */
        fun updateNewsLetterSubscription(isOptIn: Boolean)

        /**
         * Checks which newsletter checkboxes are checked, provides U.I. changes.
         */
        fun updateNewsletterInterestSelection(media: Boolean, fashion: Boolean)

        /**
         * Request the newsletter-Opt-In E-mail
         */
        fun requestNewsletterOptInMail()
    }

    /**
     * Display and navigation calls the profile presenter makes on the screen.
     */
    interface View : BaseView {

        /**
         * Set user name and salutation
         * @param name the name
         */
        fun setUserName(name: String)

        /**
         * Set user E-mail
         * @param email the E-mail
         */
        fun setUserEmail(email: String)

        /**
         * Set user password
         * @param password the Password
         */
        fun setUserPassword(password: String)

        /**
         * Set street field name
         * @param addressStreet the street
         */
        fun setAddressStreet(addressStreet: String)

        /**
         * Set address name
         * @param addressName the name
         */
        fun setAddressName(addressName: String)

        /**
         * Set address country
         * @param addressCountry the name
         */
        fun setAddressCountry(addressCountry: String?)

        /**
         * Set address city
         * @param addressCity the city
         */
        fun setAddressCity(addressCity: String)

        /**
         * Set bank data name
         * @param bankDataName the name
         */
        fun setBankDataName(bankDataName: String)

        /**
         * Set bank data number
         * @param bankDataNumber the number
         */
        fun setBankDataNumber(bankDataNumber: String)

        /**
         * Navigates to scanner screen
         */
        fun navigateToScannerActivity()

        /**
         * Show or hide bank data
         */
        fun showBankData(show: Boolean)

        /**
         * Show or hide loader
         */
        fun showLoader(show: Boolean)

        /**
         * Returns country name by country code
         * @param isoCode the country code
         * @return the country name
         */
        fun getCountryName(isoCode: String): String?

        /**
         * Show toast message
         * @param text message resource Id
         */
        fun showToastMessage(@StringRes text: Int)

        /**
         * Show logged out toast
         */
        fun showLoggedOutToast()

        /**
         * Bind newsletter status
         * @param newsletterStatus the newsletter status
         */
        fun bindNewsletterStatus(newsletterStatus: NewsletterStatus?)

        /**
         * Set newsletter interests
         * @param media the media interests
         * @param fashion the fashion interests
         */
        fun setNewsletterInterests(media: Boolean, fashion: Boolean)

        /**
         * Returns salutation for men
         * @return the salutation
         */
        fun getMaleTitle(): String

        /**
         * Returns salutation for women
         * @return the salutation
         */
        fun getFemaleTitle(): String

        /**
         * Notify the view, that no preferences did change yet
         */
        fun haveNewsletterInterestsNotChanged()

        /**
         * Notify the view, that preferences did change
         */
        fun haveNewsletterInterestsChanged()

        /**
         * Notify the view, that all preferences are unchecked
         */
        fun haveAllNewsletterInterestsUnselected()
    }
}
