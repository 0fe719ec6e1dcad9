package de.melrefen.data.remote.dto

/**
 * Held by the checkout summary while a delete is pending; no caller reads any of its fields.
 */
class TempDeletedItem
