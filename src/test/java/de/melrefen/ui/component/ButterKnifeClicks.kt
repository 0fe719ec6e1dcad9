/*
 * Resets ButterKnife's shared debounce flag by reflection, so each test starts with bound clicks
 * accepted again.
 */
package de.melrefen.ui.component

import butterknife.internal.DebouncingOnClickListener

/**
 * ButterKnife's click listeners share one static "enabled" flag that a message on the main looper
 * sets back after each click. Robolectric drops that message when a test ends right after a click,
 * so the next test would find every bound click ignored; this puts the flag back first.
 */
fun enableButterKnifeClicks() {
    // The field is static, so setBoolean gets null as its receiver.
    DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
}
