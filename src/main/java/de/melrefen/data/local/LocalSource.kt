/*
 * Declares the local-storage contract that LocalRepository implements: key-value user data,
 * shipping info, a string-to-date map and a deep-link screen name, each with a write method and a
 * read method.
 */
package de.melrefen.data.local

import de.melrefen.data.remote.dto.shipping.ShippingInfo
import java.util.Date
import java.util.HashMap

interface LocalSource {

    fun updateUserDataPref(key: String, value: String)

    fun getUserDataPref(key: String): String?

    fun clearUserDataPref()

    fun updateShippingInfoPref(key: String, value: ShippingInfo)

    fun getShippingInfoPref(key: String): ShippingInfo

    fun updateZenloopUsersMap(list: HashMap<String, Date>, key: String)

    fun getZenloopUsersMap(key: String): HashMap<String, Date>?

    fun getDeeplink(): String?

    fun setDeeplink(screenName: String)
}
