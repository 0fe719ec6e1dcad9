/*
 * Lets the repository return success and failure in one type.
 */
package de.melrefen.data.remote

/**
 * Outcome of one Retrofit call in RemoteRepository.processCall: the HTTP code, the error when it
 * failed and the body when it succeeded.
 */
class ServiceResponse(val code: Int, val serviceError: ServiceError?, val data: Any? = null) {

    /**
     * Failure form: the code is taken from the error and data stays null.
     */
    constructor(serviceError: ServiceError) : this(serviceError.code, serviceError)
}
