/*
 * Each predicate returns true for null; the @JvmStatic members are static methods for Java
 * callers, and only Kotlin callers gain the smart cast after a false result.
 */
package de.melrefen.utils

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Null and emptiness checks shared by Kotlin and Java callers. The contracts let Kotlin callers
 * use the checked value as non-null after a negated check.
 */
@OptIn(ExperimentalContracts::class)
object ObjectUtil {

    @JvmStatic
    fun isNull(obj: Any?): Boolean {
        contract { returns(false) implies (obj != null) }
        return obj == null
    }

    @JvmStatic
    fun isEmpty(text: String?): Boolean {
        contract { returns(false) implies (text != null) }
        // Blank text counts as empty: "  " trims to "" and gives true.
        return text == null || text.trim().isEmpty()
    }

    @JvmStatic
    fun isEmptyList(list: Collection<*>?): Boolean {
        contract { returns(false) implies (list != null) }
        return list == null || list.isEmpty()
    }
}
