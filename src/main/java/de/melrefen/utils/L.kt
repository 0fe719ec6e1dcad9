/*
 * Routes json to Log.d and e to Log.e with the tag and text unchanged.
 */
package de.melrefen.utils

import android.util.Log

/**
 * Log helpers of the repositories.
 */
object L {

    @JvmStatic
    fun json(tag: String, json: String) {
        Log.d(tag, json)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
