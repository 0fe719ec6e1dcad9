/*
 * Pairs an item name with an optional A0.K_2 callback as an ItemEntry.
 */
package app.ui3

class NamedItem(val itemName: String, val callback: A0.K_2?) : ItemEntry()
