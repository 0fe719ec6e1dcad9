/*
 * Declares the login operations. Login, password reset, confirmation mail and logout report their
 * outcome through a BaseCallback, while the clearing, caching and unsubscribe calls return
 * nothing.
 */
package de.melrefen.usecase.login

import de.melrefen.data.remote.dto.login.MailRequestBody
import de.melrefen.ui.base.listeners.BaseCallback

interface UseCase {

    fun doLogin(email: String, password: String, callback: BaseCallback)

    fun forgetPassword(mailRequestBody: MailRequestBody, callback: BaseCallback)

    fun requestConfirmationEmail(mailRequestBody: MailRequestBody, callback: BaseCallback)

    fun doLogout(callback: BaseCallback)

    fun clearAllUserData()

    fun clearAllUserDataWithoutSession()

    fun cacheUserData(email: String)

    fun unSubscribeAll()
}
