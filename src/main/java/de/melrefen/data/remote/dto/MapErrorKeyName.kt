/*
 * Maps API field keys such as "email" or "postal_code" to display labels read through
 * ResourcesUtil, and returns an empty string for keys that have no label. The class holds no
 * state, so one instance can serve any number of lookups. Every result passes through a final
 * cleanup that removes colons and the "%d" token, which also runs when no label was found.
 */
package de.melrefen.data.remote.dto

import de.melrefen.R
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.ResourcesUtil

class MapErrorKeyName {

    /**
     * Never returns null: the result is empty for an empty key, for an unlisted key, and for keys
     * deliberately mapped to "", such as id, type, status, user or company.
     */
    fun mapErrorString(keyError: String): String {

        // Stays empty when the key check below fails, so the cleanup still runs and yields "".
        var stringValue = ""
        // The lookup is skipped whenever ObjectUtil.isEmpty reports the key as empty.
        if (!ObjectUtil.isEmpty(keyError)) {
            // Matching is exact and case-sensitive, so "Email" falls through to else and yields
            // "". Keys listed together, such as status, decision and marketplace, share one
            // branch. Some keys give a message rather than a field name; for example,
            // "label_count" yields the packages-count text.
            stringValue = when (keyError){
                "email" -> ResourcesUtil.getString(R.string.prompt_email)
                "password" -> ResourcesUtil.getString(R.string.password)

                "first_name" -> ResourcesUtil.getString(R.string.first_name)
                "gender" -> ResourcesUtil.getString(R.string.gender)
                "last_name" -> ResourcesUtil.getString(R.string.last_name)
                "newsletter_subscription" -> ResourcesUtil.getString(R.string.newsletter)

                "street" -> ResourcesUtil.getString(R.string.street)
                "postal_code" -> ResourcesUtil.getString(R.string.postal_code)
                "house_number" -> ResourcesUtil.getString(R.string.nr)
                "country" -> ResourcesUtil.getString(R.string.country)
                "city" -> ResourcesUtil.getString(R.string.city)
                "additional_info" -> ResourcesUtil.getString(R.string.address_additional_info)

                //order screen
                "logistic_provider" -> ResourcesUtil.getString(R.string.error_logistic_provider_unavailble)
                "label_count" -> ResourcesUtil.getString(R.string.shipping_number_of_packages_error)
                "pickup_info" -> ResourcesUtil.getString(R.string.select_date)
                "bonus_code" -> ResourcesUtil.getString(R.string.bonus_code)

                "id" -> ""
                "holder" -> ResourcesUtil.getString(R.string.bank_account_holder)

                "type" -> ""

                "account" -> ResourcesUtil.getString(R.string.bank_account_number)
                "bank" -> ResourcesUtil.getString(R.string.bank_data_sort_code)

                "status",
                "decision",
                "marketplace" -> ""
                "ean" -> ResourcesUtil.getString(R.string.ean)

                "pickup_date" -> ResourcesUtil.getString(R.string.select_date)
                "label_count" -> ResourcesUtil.getString(R.string.shipping_number_of_packages_error)
                "pickup_info" -> ""

                "bonus_code" -> ResourcesUtil.getString(R.string.bonus_code)
                "user" -> ""
                "company" -> ""
                
                "country_name" -> ResourcesUtil.getString(R.string.country)
                
                "old_password" -> ResourcesUtil.getString(R.string.old_password_hint)
                "new_password" -> ResourcesUtil.getString(R.string.new_password_hint)
                
                else -> ""
            }
        }
        // Strip colons and index placeholders from the label
        return stringValue.replace(":", "").replace("%d", "")
    }
}
