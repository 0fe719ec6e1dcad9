/*
 * message returns description, so getMessage and logs show the same text the user sees. Both
 * fields are mutable, which lets setUndefinedError reset an existing instance. The no-arg
 * constructor yields null text with code -1 until the fields are set.
 */
package de.melrefen.data.remote

import de.melrefen.R
import de.melrefen.utils.ResourcesUtil

/**
 * Error of a remote call: a code (HTTP code, server "E_xxxx" code or one of the codes below) and
 * a text to show. It is passed to the callbacks and to RxJava's onError, so it is a Throwable.
 */
class ServiceError(var description: String?, var code: Int) : Exception() {

    constructor() : this(null, UNDEFINED)

    override val message: String?
        get() = description

    /** Any failure that has no better description: the generic text with code -1. */
    fun setUndefinedError() {
        description = ResourcesUtil.getString(R.string.error_generic)
        code = UNDEFINED
    }

    /**
     * The companion is named INFO. Its const vals compile to static fields of ServiceError, while
     * the plain vals are read from Java through getters such as
     * ServiceError.INFO.getUNAUTHORIZED().
     */
    companion object INFO {
        const val UNDEFINED = -1

        /** No connection before the call was sent (ErrorMapper maps it to the no-internet text). */
        const val ERROR_CODE_NETWORK = -10

        /** HTTP 410: the server no longer serves this app version (RemoteRepository keeps the HTTP code). */
        const val ERROR_CODE_UPDATE_REQUIRED = 410

        /** Server code "E_451": the user has to consent to the current terms first. */
        const val ERROR_CODE_CONSENT_NEEDED = 451

        /** Server code "E_304": the update changed nothing; MainPresenter treats it as success. */
        val ERROR_CODE_UPDATE_FAILED = 304

        /** HTTP 401: the session is gone; RemoteRepository logs the user out. */
        val UNAUTHORIZED = 401

        val NETWORK_ERROR: String
            get() = ResourcesUtil.getString(R.string.no_internet_connection_msg)

        /**
         * The range is inclusive: 200 and 299 count as success, 300 does not, and 304 gives false.
         */
        fun isSuccess(code: Int): Boolean = code in 200..299
    }
}
