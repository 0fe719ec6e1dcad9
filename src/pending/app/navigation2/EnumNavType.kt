/*
 * Serializes enum route arguments to and from a Bundle. Every method switches on the same id, so 0
 * means Gender2, 1 means OrderType and any other value means HomeSection.
 */
package app.navigation2

import android.os.Bundle
import app.fashion.size.Gender2
import app.orders.model.HomeSection
import app.orders.model.OrderType
import app.routing.NavTypes

/**
 * Argument types for enum route arguments; [id] selects the enum.
 */
class EnumNavType(
    @JvmField val id: Int,
    isNullableAllowed: Boolean,
) : NavTypes<Any?>(isNullableAllowed) {
    /**
     * A stored value of another type throws ClassCastException.
     */
    override fun get(bundle: Bundle, key: String): Any? = when (id) {
        0 -> bundle.get(key) as Gender2?
        1 -> bundle.get(key) as OrderType?
        else -> bundle.get(key) as HomeSection?
    }

    override fun name(): String = when (id) {
        0 -> "fashionSizeType"
        1 -> "orderType"
        else -> "profileTab"
    }

    /**
     * valueOf needs the exact constant name and throws IllegalArgumentException otherwise, for
     * example on lowercase input.
     */
    override fun parseValue(value: String): Any? = when (id) {
        0 -> Gender2.valueOf(value)
        1 -> OrderType.valueOf(value)
        else -> HomeSection.valueOf(value)
    }

    override fun put(bundle: Bundle, key: String, value: Any?) {
        when (id) {
            0 -> bundle.putParcelable(key, value as Gender2?)
            1 -> bundle.putParcelable(key, value as OrderType?)
            else -> bundle.putParcelable(key, value as HomeSection?)
        }
    }
}
