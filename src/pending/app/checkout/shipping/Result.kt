/*
 * Wraps a throwable as a failure value and rethrows it when that value is checked.
 */
package app.checkout.shipping

import runtime.ResultFailure

fun failure(exception: Throwable): ResultFailure = ResultFailure(exception)

fun throwOnFailure(value: Any?) {
    if (value is ResultFailure) {
        throw value.exception
    }
}
