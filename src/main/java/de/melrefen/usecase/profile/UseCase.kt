/*
 * Contract for user profile operations. isUserLoggedIn and hasBankData return their answer
 * directly, and updateLoginData and unSubscribeAll take no callback. Every other operation reports
 * its outcome through a BaseCallback or a TypedCallback<UserData>.
 */
package de.melrefen.usecase.profile

import de.melrefen.data.remote.dto.userdata.Address
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.data.remote.dto.userdata.ResetPasswordRequest
import de.melrefen.data.remote.dto.userdata.UpdatePassword
import de.melrefen.data.remote.dto.userdata.UpdateUserData
import de.melrefen.data.remote.dto.userdata.UserData
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.ui.base.listeners.TypedCallback

public interface UseCase{
     fun isUserLoggedIn(): Boolean
     fun getUserData(baseCallback: TypedCallback<UserData>)
     fun getUserAddress(baseCallback: BaseCallback)
     fun getUserBankData(baseCallback: BaseCallback)
     fun hasBankData(bankData: BankData): Boolean
     fun requestNewsletterOptInMail(baseCallback: BaseCallback)
     /**
      * The three newsletter membership calls take a TypedCallback<UserData> rather than a
      * BaseCallback, so their results arrive typed as UserData.
      */
     fun updateNewsletterInterests(media: Boolean, fashion: Boolean, callback: TypedCallback<UserData>)
     fun subscribeNewsletter(callback: TypedCallback<UserData>)
     fun unsubscribeNewsletter(callback: TypedCallback<UserData>)
     fun unSubscribeAll()
     /**
      * Bank data is typed Any, so implementations receive it untyped; the update variant also
      * needs the bankAccountID of the account to change.
      */
     fun addUserBankData(bankData: Any , baseCallback: BaseCallback)
     fun updateUserBankData(bankData: Any, bankAccountID:String, baseCallback: BaseCallback)
     fun updateUserData(updateUserData: UpdateUserData, baseCallback: BaseCallback)
     fun updateAddress(address: Address, baseCallback: BaseCallback)
     fun updatePassword(updatePassword: UpdatePassword, baseCallback: BaseCallback)
     fun updateLoginData(password: String)
     fun confirmEmail(userToken: String, callback: BaseCallback)
     fun resetPassword(resetPasswordRequest: ResetPasswordRequest, callback: BaseCallback)

}
