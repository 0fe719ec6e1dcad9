/*
 * Holds one process-wide, mutable map from string keys to dates.
 */
package de.melrefen.utils

import java.util.Date
import java.util.HashMap

object ZenloopUtil {
    @JvmStatic
    var zenloopUsersMap = HashMap<String, Date>()
}
