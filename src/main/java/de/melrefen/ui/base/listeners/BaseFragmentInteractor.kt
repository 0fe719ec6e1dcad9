package de.melrefen.ui.base.listeners

/**
 * Marker interface for communication between a fragment and its activity
 */
interface BaseFragmentInteractor
