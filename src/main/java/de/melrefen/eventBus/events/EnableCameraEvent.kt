/*
 * Declares a class carrying a single mutable flag, isEnableScanner, set at construction.
 */
package de.melrefen.eventBus.events

class EnableCameraEvent(
    var isEnableScanner: Boolean
) {



}
