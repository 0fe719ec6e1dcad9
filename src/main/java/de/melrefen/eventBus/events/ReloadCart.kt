/*
 * Declares ReloadCart, a class that holds no data and defines no methods.
 */
package de.melrefen.eventBus.events

class ReloadCart {



}
