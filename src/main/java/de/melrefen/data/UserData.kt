/*
 * Holds one process-wide UserData, created on the first getInstance call, that carries the login
 * type and navigation selection; both stay null until a caller sets them.
 */
package de.melrefen.data

import de.melrefen.data.type.LoginType
import de.melrefen.data.type.NavigationSelection
import de.melrefen.utils.ObjectUtil

class UserData private constructor() {
    var loginType: LoginType? = null
    var navigationSelection: NavigationSelection? = null

    companion object {
        private var userData: UserData? = null
        fun getInstance(): UserData {
            return if (ObjectUtil.isNull(userData)) {
                UserData().also { userData = it }
            } else userData!!
        }
    }
}
