package de.melrefen.data.remote.dto

/**
 * Reply type of StaticPages.getStaticpage; no caller reads any of its fields.
 */
class PageInfo
