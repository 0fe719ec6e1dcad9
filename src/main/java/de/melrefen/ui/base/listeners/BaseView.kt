package de.melrefen.ui.base.listeners

/**
 * Base View interface for all features in App
 *
 * All View interfaces should extend this base interface
 */
interface BaseView
