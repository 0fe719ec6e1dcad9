/*
 * Turns error responses from the remote service into a ServiceError that holds a numeric code and
 * a localized message. An ErrorMapper instance builds a table from code to message text when it is
 * created, and both public methods read only that table. getErrorCodeFromPlainText first treats
 * the body as one bare code. When that text cannot be read as an integer, it parses the body with
 * JsonUtil, picks one entry and fills any %s placeholder from that entry's key name. Failures
 * inside the parsing are caught, so a partly or wholly unread body still yields the ServiceError
 * that was set up with the network message and code -1.
 */
package de.melrefen.data.remote.dto.error

import de.melrefen.R
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.MapErrorKeyName
import de.melrefen.utils.JsonUtil
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.ResourcesUtil

/**
 * Every message string is read through ResourcesUtil when the instance is constructed, so the
 * texts are fixed for the life of the instance. hashMapOf keeps the last value for a repeated key,
 * so if ServiceError.INFO.ERROR_CODE_NETWORK equals a code listed earlier, its entry is the one
 * that remains.
 */
class ErrorMapper {
        // Server and HTTP error codes mapped to their localized messages
        private val errors: HashMap<Int, String?> = hashMapOf(
            6014 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee6014),
            6013 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee6013),
            6000 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee6000),
            6001 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee6001),
            6002 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee6002),
            6003 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee6003),
            6004 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee6004),
            6005 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee6005),
            6006 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee6006),
            6007 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee6007),
            6008 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee6008),
            6009 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee6009),
            6010 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee6010),
            6011 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee6011),
            6012 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee6012),

            1000 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1000),
            1001 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1001),
            1002 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1002),
            1003 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1003),
            1004 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1004),
            1005 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1005),
            1006 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1006),
            1007 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1007),
            1008 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1008),
            1009 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1009),
            1010 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1010),
            1011 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1011),
            1012 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1012),
            1013 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1013),
            1014 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1014),
            1015 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1015),
            1016 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1016),
            1017 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1017),
            1018 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1018),
            1019 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1019),
            1020 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee1020),

            4000 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee4000),
            4001 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee4001),
            4002 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee4002),

            5002 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5002),
            5003 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5003),
            5004 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5004),
            5005 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5005),
            5006 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5006),
            5007 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5007),
            5008 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5008),
            5009 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5009),
            5010 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5010),
            5011 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5011),
            5012 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5012),
            5013 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5013),
            5016 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5016),
            5017 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5017),
            5018 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5018),
            5021 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5021),

            2000 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee2000),
            2001 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee2001),
            2002 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee2002),
            2003 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee2003),
            2004 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee2004),
            2005 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee2005),
            2006 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee2006),
            2007 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee2007),
            2008 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee2008),
            2009 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee2009),
            2035 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee2035),
            5000 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5000),
            5001 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee5001),
            3000 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee3000),
            3001 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee3001),
            3002 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee3002),
            3004 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee3004),
            2034 to ResourcesUtil.getString(R.string.mxerrormessagewithcodee2034),
            400 to ResourcesUtil.getString(R.string.no_internet_connection_msg),
            401 to ResourcesUtil.getString(R.string.error_network),
            500 to ResourcesUtil.getString(R.string.error_generic),
            502 to ResourcesUtil.getString(R.string.error_generic),
            403 to ResourcesUtil.getString(R.string.error_invalid_x_api_token),
            410 to ResourcesUtil.getString(R.string.error_out_dated_app_version),
            429 to ResourcesUtil.getString(R.string.error_get_price),
            -10 to ResourcesUtil.getString(R.string.no_internet_connection_msg),
            404 to ResourcesUtil.getString(R.string.isbn_valide_but_not_in_cataloge),
            ServiceError.INFO.ERROR_CODE_NETWORK to ResourcesUtil.getString(R.string.no_internet_connection_msg)
        )

        /**
         * Builds one ServiceError up front and changes its fields as parsing succeeds, so the
         * fields show how far parsing got before any failure.
         */
        fun getErrorCodeFromPlainText(errorBody: String): ServiceError {
            // The default description is the text of the network entry, and it stays in place
            // whenever neither parse path gets as far as setting the description.
            var errorDescription : String? = errors.get(ServiceError.INFO.ERROR_CODE_NETWORK)!!
            // -1 is not a key in the table, so a returned code of -1 marks a body that neither
            // path could read.
            var errorCode = -1
            val serviceError = ServiceError(errorDescription, errorCode)
            // Trace: ["E_1004"] loses its brackets and becomes "E_1004". The regex drops the
            // leading and trailing quote, removing E_ leaves 1004, and toInt gives 1004. A body
            // such as ["E_1","E_2"] becomes 1","2 and toInt throws, which sends control to the
            // JSON path.
            try {
                // Plain body such as ["E_1234"]
                val purchaseErrorCode = errorBody.replace("[", "").replace("]", "").replace("^\"|\"\$".toRegex(), "").replace("E_", "").toInt()

                // On this path, a parsed code that is missing from the table sets description to
                // null while code becomes the parsed number. Placeholders such as %s and %d are
                // left untouched here, unlike on the JSON path.
                errorDescription = errors.get(purchaseErrorCode)
                errorCode = purchaseErrorCode

                serviceError.code = errorCode
                serviceError.description = errorDescription
            } catch (ce: Exception) {
                // Runs only when the plain parse threw. Its own failures fall to the empty catch,
                // and any fields already set stay as they are.
                try {
                    // JSON body: use the last entry whose value holds an "E_" code, else the first entry
                    val jsonArray = JsonUtil.parseJson(errorBody)
                    // When the parsed list is empty, nothing is updated and the defaults from the
                    // top of the method are returned.
                    if (!ObjectUtil.isEmptyList(jsonArray)) {
                        // Starts from the first entry so there is still a candidate when no value
                        // contains E_.
                        var keyValue = jsonArray.get(0)
                        // The loop has no break, so for values "x", "E_5002", "E_6001" the choice
                        // ends on "E_6001", the last match.
                        for (i in 0 until jsonArray.size) {
                            if (!ObjectUtil.isNull(jsonArray.get(i)) && !ObjectUtil.isEmpty(jsonArray.get(i).value) && jsonArray.get(i).value.contains("E_"))
                                keyValue = jsonArray.get(i)

                        }

                        var keyOfKeyValue = keyValue.value
                        val keyName = keyValue.keyName

                        // Process Error key
                        if (!ObjectUtil.isEmpty(keyOfKeyValue) && keyOfKeyValue.contains("E_")) {
                            // Only one leading and one trailing double quote are stripped, so
                            // "E_2001" becomes 2001, but surrounding spaces would still make toInt
                            // throw.
                            keyOfKeyValue = keyOfKeyValue.replace("E_", "").replace("^\"|\"\$".toRegex(), "")
                        }

                        // A value without E_ must already be a plain integer. Otherwise toInt
                        // throws and the defaults stay.
                        val purchaseErrorCode = keyOfKeyValue.toInt()

                        errorDescription = errors.get(purchaseErrorCode)

                        errorCode = purchaseErrorCode
                        // code is assigned before the description is checked. If the lookup
                        // returned null, the !! on the following lines throws into the empty
                        // catch, and the result carries the new code with the default network
                        // message.
                        serviceError.code = errorCode

                        // Substitution happens only when the entry has a key name. The text that
                        // MapErrorKeyName().mapErrorString returns for that name replaces every %s
                        // in the template.
                        if (!ObjectUtil.isEmpty(keyName)) {
                            // Replace String
                            if (errorDescription!!.contains("%s")) {
                                errorDescription = errorDescription?.replace("%s", MapErrorKeyName().mapErrorString(keyName))
                            }
                        }

                        // Replace int
                        errorDescription = errorDescription!!.replace("%d", "")
                        // %d has been removed rather than filled, so any number slot in the
                        // template is simply dropped from the stored text.
                        serviceError.description = errorDescription
                    }
                } catch (e2: Exception) {
                    // Unparseable body or unknown code: keep the default error
                }
            }
            // Returns the instance created before the try, so partial updates from a failed path
            // remain visible to the caller.
            return serviceError
        }

        /**
         * Plain lookup with no fallback, so an unknown code such as 999 gives null. 400, -10 and
         * the network code all map to the same no-internet text.
         */
        fun getErrorDescription(errorCode : Int) : String? {
            return errors.get(errorCode)
        }
    }
